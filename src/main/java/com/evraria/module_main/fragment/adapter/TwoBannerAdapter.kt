/*
 * Feeds drawable resource IDs into a banner, inflating two_banner for each page and setting its
 * ShapeableImageView from the ID. The adapter starts with an empty list, so pages appear only
 * after data is supplied to it.
 */
package com.evraria.module_main.fragment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.evraria.module_main.R
import com.youth.banner.adapter.BannerAdapter

class TwoBannerAdapter : BannerAdapter<Int, TwoBannerAdapter.MyViewHolder>(arrayListOf()) {
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var shapeableImageView: ShapeableImageView = view.findViewById(R.id.twoBanner)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): MyViewHolder {
        val twoView = LayoutInflater.from(parent?.context)
            .inflate(
                R.layout.two_banner,
                parent, false
            )
        return MyViewHolder(twoView)
    }

    override fun onBindView(holder: MyViewHolder?, data: Int, position: Int, size: Int) {
        // data is used directly as a resource ID; a null holder makes this call do nothing.
        holder?.shapeableImageView?.setImageResource(data)
    }

}
