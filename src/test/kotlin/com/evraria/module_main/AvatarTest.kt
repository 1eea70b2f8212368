/*
 * Robolectric tests of the avatar grid in MainActivity and of AvatarDetailActivity. They cover
 * choosing an asset, rejecting a blank folder, loading the image and saving it into the gallery,
 * going back, and the all-files refusal path of requestPermission. Robolectric shadows supply app
 * ops, the content resolver, started activities and toasts.
 */
package com.evraria.module_main

import android.app.AppOpsManager
import android.content.ContentUris
import android.content.Intent
import android.os.Process
import android.provider.MediaStore
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.evraria.module_main.fragment.AvatarRVListFragment
import com.evraria.module_main.fragment.activity.AvatarDetailActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class AvatarTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun detail(path: String) =
        launch<AvatarDetailActivity>(Intent(app, AvatarDetailActivity::class.java).putExtra("PATH", path)).get()

    /**
     * Sets the app op for all-files access under this test's uid and package, so the check in
     * requestPermission passes with MODE_ALLOWED and fails with MODE_ERRORED.
     */
    private fun allowAllFilesAccess(mode: Int) {
        ShadowEnvironment.addExternalDir("emulated")
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OP_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, mode)
    }

    @Test
    fun gridListsTheAvatarAssetsAndOpensTheTappedOne() {
        val activity = launch<MainActivity>(Intent(app, MainActivity::class.java)).get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.main_avatar) as AvatarRVListFragment
        val grid = fragment.binding.avatarRecyclerView
        // There are two avatar assets; position 1 is default.png because name order puts
        // avatar_1.png first.
        assertEquals(2, grid.adapter!!.itemCount)
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AvatarDetailActivity::class.java.name, started.component!!.className)
        assertEquals("avatar/default.png", started.getStringExtra("PATH"))
    }

    @Test
    fun blankFolderThrows() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow runs the transaction synchronously, so the fragment's rejection of a blank
        // folder surfaces inside assertThrows.
        assertThrows(IllegalArgumentException::class.java) {
            host.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, AvatarRVListFragment.newInstance(" ")).commitNow()
        }
    }

    @Test
    fun detailShowsTheAssetGoesBackAndSavesIntoTheGallery() {
        allowAllFilesAccess(AppOpsManager.MODE_ALLOWED)
        val activity = detail("avatar/avatar_1.png")
        val resolver = shadowOf(activity.contentResolver)
        var closed = false
        // Overrides close only to record the call; the bytes stay readable through toByteArray.
        val saved = object : ByteArrayOutputStream() {
            override fun close() { closed = true }
        }
        // Registers the stream for the image uri with id 1, which the save is expected to open.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved)
        // Waits for the image to load so the save click comes after it.
        waitUntil { activity.binding.avatarImage.drawable != null }

        activity.binding.download.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "保存成功" }
        // Exactly one insert, named from the path's last segment.
        val values = resolver.insertStatements.single().contentValues
        assertEquals("avatar_1.png", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals("image/png", values.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        // The saved bytes must equal the asset's, and the stream must be closed.
        assertArrayEquals(app.assets.open("avatar/avatar_1.png").readBytes(), saved.toByteArray())
        assertTrue(closed)

        activity.binding.back.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun detailWithoutPathOrAllFilesAccessShowsTheDefaultAndSavesNothing() {
        allowAllFilesAccess(AppOpsManager.MODE_ERRORED)
        // With no PATH extra, the screen falls back to the default asset.
        val activity = launch<AvatarDetailActivity>(Intent(app, AvatarDetailActivity::class.java)).get()
        assertEquals("avatar/default.png", activity.path)
        activity.binding.download.performClick()
        // With access denied, the save click opens the all-files settings screen through the
        // result registry instead of writing anything.
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(asked)
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, asked.intent.action)
        // Returning cancelled still works because requestPermission reads access again rather than
        // the result code.
        shadowOf(activity).receiveResult(asked.intent, android.app.Activity.RESULT_CANCELED, null)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("未获得权限：存储", ShadowToast.getTextOfLatestToast())
        // Nothing is inserted after the refusal.
        assertTrue(shadowOf(app.contentResolver).insertStatements.isEmpty())
    }
}
