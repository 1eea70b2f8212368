/*
 * Glide helpers that load an image into an ImageView.
 */
package com.evraria.lib_base.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads model (a URL, a Uri or a file:///android_asset/ path) into this view.
 */
fun ImageView.glide(model: Any?) {
    Glide.with(this).load(model).into(this)
}

object ImageGlideUtils {
    fun glideLoad(context: Context, url: String?, imageView: ImageView) {
        // Takes a Context, so the request follows that context rather than the view.
        Glide.with(context).load(url).into(imageView)
    }
}
