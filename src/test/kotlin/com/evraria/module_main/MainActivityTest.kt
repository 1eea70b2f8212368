/*
 * Robolectric tests that start the manifest's launcher activity and check the home screen it
 * builds: the banner, the category and home grids, the live list and the avatar fragment. They
 * also check that tapping a row starts the matching screen with the matching extra. The second
 * test swaps the home and live adapters' data for an entry pointing at a loopback server and waits
 * until both rows show the downloaded image. Both tests use launch and waitUntil from TestSupport.
 */
package com.evraria.module_main

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evraria.module_main.fragment.AvatarRVListFragment
import com.evraria.module_main.fragment.activity.ClassifyDownLoadActivity
import com.evraria.module_main.fragment.activity.ClassifyDownLoadActivity1
import com.evraria.module_main.fragment.activity.ClassifyWallPaperActivity
import com.evraria.module_main.fragment.adapter.ClassifyHomeAdapter
import com.evraria.module_main.fragment.adapter.ClassifyThreeAdapter
import com.evraria.module_main.fragment.data.MainWallpaperEntity
import com.evraria.module_main.fragment.data.MainWallpaperEntity1
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The launch Intent comes from the package manager, so this only works while the manifest
     * declares a launcher activity; without one the call gives null and !! fails the test.
     */
    private fun start(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        return launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).get()
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so only rows
     * that are on screen after setup can be reached; any other row fails through !!.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun launcherShowsAllPartsAndOpensTheirScreens() {
        val activity = start()
        val binding = activity.binding
        assertEquals(2, binding.mainBanner.realCount)
        // The cast to View lets findViewById search the banner's whole view tree and return the
        // first view with that id.
        val page = (binding.mainBanner as View).findViewById<ImageView>(R.id.twoBanner)
        assertEquals(R.drawable.banner_one, shadowOf(page.drawable).createdFromResId)
        assertEquals(12, binding.mainCategory.adapter!!.itemCount)
        assertEquals("动漫", binding.mainCategory.row(0).findViewById<TextView>(R.id.two_tx).text)
        assertEquals(12, binding.mainHome.adapter!!.itemCount)
        assertEquals("科技", binding.mainLive.row(0).findViewById<TextView>(R.id.classifyHomeTv).text)
        assertEquals("游戏", binding.mainLive.row(1).findViewById<TextView>(R.id.classifyHomeTv).text)
        val avatars = activity.supportFragmentManager.findFragmentById(R.id.main_avatar) as AvatarRVListFragment
        assertEquals(2, avatars.binding.avatarRecyclerView.adapter!!.itemCount)

        // nextStartedActivity removes and returns the oldest recorded start, so each click must be
        // checked right after it, one Intent per click.
        binding.mainCategory.row(1).performClick()
        val category = shadowOf(activity).nextStartedActivity
        assertEquals(ClassifyWallPaperActivity::class.java.name, category.component!!.className)
        assertEquals("小清新", category.getStringExtra("title"))

        binding.mainHome.row(0).performClick()
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(ClassifyDownLoadActivity::class.java.name, home.component!!.className)
        assertEquals(com.evraria.module_main.fragment.data.getBizhiList()[0].img, home.getStringExtra("KEY_WALLPAPER_URL"))

        // Live rows send a serializable MainWallpaperEntity1 under the same key that home rows use
        // for a plain URL string.
        binding.mainLive.row(1).performClick()
        val live = shadowOf(activity).nextStartedActivity
        assertEquals(ClassifyDownLoadActivity1::class.java.name, live.component!!.className)
        assertEquals("游戏", (live.getSerializableExtra("KEY_WALLPAPER_URL") as MainWallpaperEntity1).title)
    }

    @Test
    fun homeAndLiveRowsShowTheImageTheyFetch() {
        LoopbackServer(mapOf("/p.png" to PNG_BYTES)).use { server ->
            val binding = start().binding
            (binding.mainHome.adapter as ClassifyHomeAdapter).refreshData(listOf(MainWallpaperEntity(server.url("/p.png"))))
            (binding.mainLive.adapter as ClassifyThreeAdapter)
                .refreshData(listOf(MainWallpaperEntity1(server.url("/p.png"), "", "标题", "")))
            // The looper is idled before each lookup so the RecyclerView has rebound its rows
            // after refreshData; map runs the lists in order.
            val images = listOf(binding.mainHome, binding.mainLive).map {
                shadowOf(Looper.getMainLooper()).idle()
                it.row(0).findViewById<ImageView>(R.id.classifyHomeSi)
            }
            // Images load off the main thread, so the test polls until both drawables are set.
            waitUntil { images.all { it.drawable != null } }
            // Both rows must end with the served PNG decoded, 64 pixels wide as the test expects.
            images.forEach { assertEquals(64, (it.drawable as BitmapDrawable).bitmap.width) }
            assertEquals("标题", binding.mainLive.row(0).findViewById<TextView>(R.id.classifyHomeTv).text)
        }
    }
}
