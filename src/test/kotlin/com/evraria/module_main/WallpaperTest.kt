/*
 * Robolectric tests for the category screen and the download screen. The category test opens the
 * screen with a title from getBizhiList and taps its one wallpaper. Taps are ignored while the tap
 * interval runs. The download tests point the screen at a loopback server and judge each outcome
 * by its toast: a saved copy in DCIM plus a media-scan broadcast, nothing saved after a 404, or a
 * bitmap handed to WallpaperManager. A recording shadow catches that bitmap.
 */
package com.evraria.module_main

import android.Manifest
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Environment
import android.os.Looper
import com.evraria.module_main.fragment.activity.ClassifyWallPaperActivity
import com.evraria.module_main.fragment.activity.TwoClassifyDownLoadActivity
import com.evraria.module_main.fragment.data.getBizhiList
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WallpaperTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the public DCIM directory is looked up afresh on each use.
     */
    private val dcim get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)

    private fun downloadScreen(url: String): TwoClassifyDownLoadActivity {
        // Both media-read permissions are granted before launch, so the screen starts with them
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        return launch<TwoClassifyDownLoadActivity>(
            Intent(app, TwoClassifyDownLoadActivity::class.java).putExtra("KEY_WALLPAPER_URL", url)
        ).get()
    }

    /**
     * Waits for any toast at all, so it relies on no toast having been shown earlier in the test.
     */
    private fun toastAfter(click: () -> Unit): CharSequence {
        click()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun categoryScreenShowsItsWallpapersAndOpensOne() {
        val category = getBizhiList()[4]
        val activity = launch<ClassifyWallPaperActivity>(
            Intent(app, ClassifyWallPaperActivity::class.java).putExtra("title", category.text)
        ).get()
        assertEquals("风景壁纸", activity.binding.classifyTitle.text.toString())
        val grid = activity.binding.classifyRy
        // The chosen category's screen is expected to list exactly one wallpaper, and tapping it
        // passes that category's img.
        assertEquals(1, grid.adapter!!.itemCount)
        val row = grid.findViewHolderForAdapterPosition(0)!!.itemView
        row.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TwoClassifyDownLoadActivity::class.java.name, started.component!!.className)
        assertEquals(category.img, started.getStringExtra("KEY_WALLPAPER_URL"))
        // A second tap right after the first opens nothing; one after the interval opens again.
        row.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        // Advancing the main looper's clock by 500 ms must be enough to end the tap interval, so
        // the interval is at most that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        row.performClick()
        assertEquals(category.img, shadowOf(activity).nextStartedActivity.getStringExtra("KEY_WALLPAPER_URL"))
    }

    @Test
    fun downloadSavesIntoDcimAndAsksTheMediaScanner() {
        LoopbackServer(mapOf("/w.png" to PNG_BYTES)).use { server ->
            val activity = downloadScreen(server.url("/w.png"))
            assertEquals("下载成功", toastAfter { activity.binding.tvDownload.performClick() })
            // single() fails on zero or several files, so the check needs DCIM to start empty in
            // each test.
            val saved = dcim.listFiles()!!.single()
            // The saved name must be exactly 32 lowercase hex digits plus .png, and its content
            // byte-for-byte the served file.
            assertTrue(saved.name, saved.name.matches(Regex("[0-9a-f]{32}\\.png")))
            assertArrayEquals(PNG_BYTES, saved.readBytes())
            // Exactly one scan broadcast is expected, and its data URI's path must be the saved
            // file's absolute path.
            val scan = shadowOf(app).broadcastIntents.single { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE }
            assertEquals(saved.absolutePath, scan.data!!.path)
        }
    }

    @Test
    fun failedDownloadSavesNothing() {
        LoopbackServer(emptyMap()).use { server ->
            val activity = downloadScreen(server.url("/missing.png"))
            assertEquals("下载失败", toastAfter { activity.binding.tvDownload.performClick() })
            // listFiles gives null when DCIM does not exist, so both null and empty count as
            // nothing saved.
            assertTrue(dcim.listFiles().isNullOrEmpty())
        }
    }

    /**
     * The recording shadow replaces WallpaperManager's shadow for this test only.
     */
    @Test
    @Config(shadows = [RecordingWallpaperShadow::class])
    fun setLoadIvSetsTheHomeScreenWallpaper() {
        LoopbackServer(mapOf("/w.png" to PNG_BYTES)).use { server ->
            val activity = downloadScreen(server.url("/w.png"))
            assertEquals("设置成功", toastAfter { activity.binding.setLoadIv.performClick() })
            // getValue throws when no bitmap was recorded under FLAG_SYSTEM, so the test fails if
            // only another flag was set.
            assertEquals(64, RecordingWallpaperShadow.bitmaps.getValue(WallpaperManager.FLAG_SYSTEM).width)
        }
    }
}

/**
 * Robolectric's own WallpaperManager shadow names an Android 16 class that SDK 35 lacks, so
 * WallpaperManager cannot load with it; this one keeps the bitmap set for each flag.
 */
@Implements(WallpaperManager::class)
class RecordingWallpaperShadow {
    @Implementation
    fun setBitmap(bitmap: Bitmap, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int {
        bitmaps[which] = bitmap
        // Returns 1 as a nonzero result; callers get no real wallpaper id.
        return 1
    }

    companion object {
        /**
         * Kept in the companion so the test can read it without the shadow instance; entries stay
         * for the whole test run.
         */
        val bitmaps = HashMap<Int, Bitmap>()
    }
}
