/*
 * Binds MainWallpaperEntity items to inflated item bindings, starting one AsyncTask download per
 * bind that puts the bitmap into the item's image view when it arrives. bindView writes the URL
 * into the view's tag before it builds the task, and the task keeps that tag, so a late result for
 * a recycled view is dropped.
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
import com.evraria.module_main.databinding.ItemClassifyHomeBinding
import com.evraria.module_main.fragment.data.MainWallpaperEntity

import java.io.IOException
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL

class ClassifyHomeAdapter(context: Context) :
    BaseRvAdapter<MainWallpaperEntity, ItemClassifyHomeBinding>() {
    class LoadImageTask(imageView: ImageView) : AsyncTask<String, Void, Bitmap>() {
        /**
         * Held weakly so a pending download never keeps the view alive. If the view is gone, or has
         * been bound to another URL, when the bitmap arrives, nothing is set.
         */
        private val imageViewReference = WeakReference(imageView)
        /**
         * Read when the task is created, so bindView must set the tag first; otherwise the task
         * would compare against the previous URL.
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
                    // use closes the stream; decodeStream gives null for data it cannot decode,
                    // and onPostExecute ignores a null result.
                    bitmap = connection.inputStream.use { BitmapFactory.decodeStream(it) }
                } finally {
                    connection.disconnect()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return bitmap
        }

        override fun onPostExecute(result: Bitmap?) {
            val imageView = imageViewReference.get()
            if (imageView != null && result != null && imageView.tag == boundUrl) {
                imageView.setImageBitmap(result)
            }
        }
    }

    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): ItemClassifyHomeBinding {
        return ItemClassifyHomeBinding.inflate(from, parent, false)
    }

    override fun bindView(binding: ItemClassifyHomeBinding, entity: MainWallpaperEntity, position: Int) {
        binding.classifyHomeSi.tag = entity.img
        LoadImageTask(binding.classifyHomeSi).execute(entity.img)
        // position is captured at bind time and passed, with the entity, to the listener held by
        // the base adapter.
        binding.root.setOnClickListener {
            mItemClickListener.itemClick(it, position, entity)
        }
    }
}
