package com.evraria.module_main.fragment.data

import android.content.ContentResolver
import android.content.ContentValues
import android.provider.MediaStore

import java.io.IOException
import java.io.InputStream

/**
 * Inserts a new image entry and copies the stream into it. Both streams are closed in every
 * case, even on failure.
 */
fun copyImageToGallery(inputStream: InputStream, contentResolver: ContentResolver, fileName: String) {
    try {

        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            // The type comes from the text after the last dot, so "a.b.png" gives "image/png".
            // With no dot, the whole name is used.
            put(MediaStore.MediaColumns.MIME_TYPE, "image/${fileName.split(".").last()}")
        }

        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        uri?.let {
            // 复制文件内容到图片文件夹
            contentResolver.openOutputStream(it)?.use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }

    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        inputStream.close()
    }
}
