/*
 * Changes only measuring; playback is VideoView's own.
 */
package com.evraria.module_main.fragment.uilts

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/**
 * A VideoView that takes the whole size its layout gives it instead of the video's aspect ratio.
 */
class PhoneVideoView(context: Context, attrs: AttributeSet?) : VideoView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With a default of 0, an EXACTLY or AT_MOST spec yields its full size and an UNSPECIFIED
        // spec yields 0.
        setMeasuredDimension(
            getDefaultSize(0, widthMeasureSpec),
            getDefaultSize(0, heightMeasureSpec)
        )
    }
}
