/*
 * Robolectric tests of the two wallpaper download screens against a local server. The image screen
 * must ask for both media permissions before downloading into DCIM behind a dialog, and must start
 * nothing on refusal. The live screen plays the entry's video, saves it into Downloads once, and
 * finishes when launched without an entry.
 */
package com.evraria.module_main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import com.evraria.module_main.fragment.activity.ClassifyDownLoadActivity
import com.evraria.module_main.fragment.activity.ClassifyDownLoadActivity1
import com.evraria.module_main.fragment.data.MainWallpaperEntity1
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The image screen must request both of these, in this order, in one request.
     */
    private val mediaPermissions =
        arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)

    private fun imageScreen(url: String) = launch<ClassifyDownLoadActivity>(
        Intent(app, ClassifyDownLoadActivity::class.java).putExtra("KEY_WALLPAPER_URL", url)
    ).get()

    /** Answers the activity's pending permission request as the user would. */
    private fun ClassifyDownLoadActivity.answerPermissions(result: Int) {
        val request = shadowOf(this).lastRequestedPermission
        assertEquals(mediaPermissions.toList(), request.requestedPermissions.toList())
        // Grants in the shadow application first, so any later permission check agrees with the
        // delivered result.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(*mediaPermissions)
        onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(mediaPermissions.size) { result })
    }

    @Test
    fun imageDownloadStartsOnceAllowedAndSavesIntoDcim() {
        LoopbackServer(mapOf("/i.png" to PNG_BYTES)).use { server ->
            val activity = imageScreen(server.url("/i.png"))
            activity.binding.tvDownload.performClick()
            // No dialog yet, because nothing starts before the permission answer.
            assertNull(ShadowDialog.getLatestDialog())
            activity.answerPermissions(PackageManager.PERMISSION_GRANTED)
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            waitUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("下载成功", ShadowToast.getTextOfLatestToast())
            // Exactly one file lands in DCIM; its name is not checked.
            val saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles()!!.single()
            assertArrayEquals(PNG_BYTES, saved.readBytes())
            // The dialog is gone once the success toast shows.
            assertTrue(!ShadowDialog.getLatestDialog().isShowing)
        }
    }

    @Test
    fun refusedPermissionStartsNothingAndSaysWhy() {
        // This URL is never fetched, since the refusal stops the download.
        val activity = imageScreen("http://127.0.0.1:9/unused.png")
        activity.binding.tvDownload.performClick()
        activity.answerPermissions(PackageManager.PERMISSION_DENIED)
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals("未获得权限：访问图片", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun liveWallpaperPlaysAndSavesTheVideoOnce() {
        // Any small byte array works here, since it is compared back byte for byte.
        val video = byteArrayOf(0, 0, 0, 24, 'f'.code.toByte(), 't'.code.toByte(), 'y'.code.toByte(), 'p'.code.toByte())
        LoopbackServer(mapOf("/v/clip.mp4" to video)).use { server ->
            shadowOf(app).grantPermissions(*mediaPermissions)
            // The test expects the saved file to be named from "clip", as clip.mp4.
            val entry = MainWallpaperEntity1("", "", "clip", server.url("/v/clip.mp4"))
            val activity = launch<ClassifyDownLoadActivity1>(
                Intent(app, ClassifyDownLoadActivity1::class.java).putExtra("KEY_WALLPAPER_URL", entry)
            ).get()
            // The video view must be given the entry's URL directly.
            assertEquals(entry.videoUrl, shadowOf(activity.binding.videoView).videoURIString)

            activity.binding.tvDownload.performClick()
            waitUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
            val saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).resolve("clip.mp4")
            assertArrayEquals(video, saved.readBytes())

            ShadowToast.reset()
            // A second save still shows success, and the hit count of 1 checks that it fetched
            // nothing new.
            activity.binding.tvDownload.performClick()
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
            assertEquals(1, server.hits["/v/clip.mp4"])
        }
    }

    @Test
    fun liveWallpaperWithoutEntryFinishes() {
        // Only create runs; without the extra, the screen must already be finishing.
        val controller = Robolectric.buildActivity(ClassifyDownLoadActivity1::class.java,
            Intent(app, ClassifyDownLoadActivity1::class.java)).create()
        assertTrue(controller.get().isFinishing)
    }
}
