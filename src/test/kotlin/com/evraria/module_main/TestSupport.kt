/*
 * Holds helpers the tests share. PNG_BYTES are read from the module's own asset, relative to the
 * working directory. LoopbackServer serves those bytes at a url, launch starts the screen under
 * test pointed at that url, and waitUntil drives the main looper until the background download's
 * result shows.
 */
package com.evraria.module_main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.Closeable
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

/** A small PNG of the module's own, served by the tests' loopback server. */
val PNG_BYTES: ByteArray = File("src/main/assets/avatar/default.png").readBytes()

/**
 * An HTTP server on this machine's loopback that serves the given bytes by path, 404 otherwise,
 * and counts the requests for each path.
 */
class LoopbackServer(private val files: Map<String, ByteArray>) : Closeable {
    // merge adds one per request atomically; the map is concurrent because the server's handler
    // threads write it while the test thread reads it.
    val hits = ConcurrentHashMap<String, Int>()
    // Port 0 lets the system pick a free port, which url reads back; backlog 0 means the system
    // default.
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path
            hits.merge(path, 1, Int::plus)
            val body = files[path]
            // A length of -1 tells HttpExchange that no body follows, which is what a 404 sends.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        // Starting inside apply means the server accepts requests as soon as the constructor
        // returns.
        start()
    }

    fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    // A delay of 0 stops at once, without waiting for exchanges still in progress.
    override fun close() = server.stop(0)
}

/** Runs the main looper until condition holds, while download threads do their work. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        // Idling runs tasks that download threads have posted to the main thread; the 20 ms sleep
        // gives those threads time to work.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    // One last check after the ten seconds, so a condition reached during the final sleep still
    // passes.
    assertTrue("condition not reached in time", condition())
}

/** Starts the activity that intent names, as Android does, with the utilcode helpers on this app. */
@Suppress("UNCHECKED_CAST")
fun <A : Activity> launch(intent: Intent): ActivityController<A> {
    // Utils.init runs before the activity is built, so utilcode helpers it calls during creation
    // already have the application.
    Utils.init(RuntimeEnvironment.getApplication())
    // The Intent must name a component, so implicit Intents fail here through !!; the cast to A is
    // unchecked and only fails when the activity is used as that type.
    val type = Class.forName(intent.component!!.className) as Class<A>
    // setup takes the activity through create, start and resume; idling then runs anything those
    // steps posted.
    return Robolectric.buildActivity(type, intent).setup().also { shadowOf(Looper.getMainLooper()).idle() }
}
