/*
 * Binds MainWallpaperEntity1 items to an image and a title, downloading pictureUrl on one
 * AsyncTask per bind. The URL goes into the image view's tag before the task is built. The task
 * keeps that value and sets the bitmap only if the tag still matches when it finishes, so a
 * recycled row does not show another item's picture.
 */
package com.evraria.module_main.fragment.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.module_main.databinding.ItemClassifyThreeBinding
import com.evraria.module_main.fragment.data.MainWallpaperEntity1

import java.io.IOException
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL

class ClassifyThreeAdapter(context: Context) :
    BaseRvAdapter<MainWallpaperEntity1, ItemClassifyThreeBinding>() {
    class LoadImageTask(imageView: ImageView) : AsyncTask<String, Void, Bitmap>() {
        /**
         * Weak, so the view can be collected while the task is still running. A view bound to
         * another URL since then keeps its own image.
         */
        private val imageViewReference = WeakReference(imageView)
        /**
         * Captured when the task is constructed, which is why bindView assigns the tag on the line
         * before it creates the task.
         */
        private val boundUrl = imageView.tag
        override fun doInBackground(vararg params: String?): Bitmap? {
            val imageUrl = params[0]
            var bitmap: Bitmap? = null
            try {
                val url = URL(imageUrl)
                val connection = url.openConnection() as HttpURLConnection
                try {
                    connection.doInput = true
                    connection.connect()
                    bitmap = connection.inputStream.use { BitmapFactory.decodeStream(it) }
                } finally {
                    // Runs whether connecting and decoding succeeded or threw, so the connection
                    // is released each time.
                    connection.disconnect()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return bitmap
        }

        override fun onPostExecute(result: Bitmap?) {
            val imageView = imageViewReference.get()
            // result is null when the download or decode failed; the view then keeps whatever it
            // already showed.
            if (imageView != null && result != null && imageView.tag == boundUrl) {
                imageView.setImageBitmap(result)
            }
        }
    }

    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): ItemClassifyThreeBinding {
        return ItemClassifyThreeBinding.inflate(from, parent, false)
    }

    override fun bindView(
        binding: ItemClassifyThreeBinding,
        entity: MainWallpaperEntity1,
        position: Int
    ) {
        binding.classifyHomeSi.tag = entity.pictureUrl
        LoadImageTask(binding.classifyHomeSi).execute(entity.pictureUrl)
        // The title is set at once and does not wait for the image download.
        binding.classifyHomeTv.text = entity.title
        // Each click reports the position and entity captured at bind time to the shared listener.
        binding.root.setOnClickListener {
            mItemClickListener.itemClick(it, position, entity)
        }
    }
}
