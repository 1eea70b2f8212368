/*
 * Throttles clicks on a View.
 */
package com.evraria.lib_base.model

import android.os.SystemClock
import android.view.View

private const val FAST_CLICK_INTERVAL = 500L

/**
 * A click listener that lets a click through only when the last one let through is at least
 * FAST_CLICK_INTERVAL ms old, so a double tap starts one action.
 */
fun View.setOnFastClickListener(block: (View) -> Unit) {
    // Starting one interval back lets the first click pass even at clock 0. Of clicks at 1000 and
    // 1300 ms, only the first passes.
    var lastClick = -FAST_CLICK_INTERVAL
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= FAST_CLICK_INTERVAL) {
            lastClick = now
            block(it)
        }
    }
}
