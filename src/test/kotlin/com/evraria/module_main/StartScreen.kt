/*
 * Renders the launcher activity's window into an ARGB bitmap and saves it as PNG. It then walks
 * the view tree depth-first in child order and prints every visible, non-empty text.
 */
package com.evraria.module_main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: takes the launch Intent that the manifest declares, starts that
 * activity, writes target/screens/start.png and prints the texts on the screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreen {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val activity = launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).get()
        val screen = activity.window.decorView
        // createBitmap rejects a zero width or height, so the decor view must already be laid out;
        // launch's setup and looper idle provide that.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val file = File("target/screens/start.png").apply { parentFile!!.mkdirs() }
        // PNG is lossless, so the quality of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("${activity.javaClass.simpleName} shows:")
        printTexts(screen)
        println("screenshot: ${file.absolutePath}")
    }

    private fun printTexts(view: View) {
        // Buttons and other TextView subclasses print too; each text is indented by two spaces.
        if (view is TextView && view.isShown && view.text.isNotEmpty()) println("  ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
