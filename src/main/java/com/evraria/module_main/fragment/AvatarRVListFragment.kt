/*
 * Shows the image files of one asset folder in a two-column grid and opens a detail screen for
 * whichever image is tapped. newInstance stores the folder name as an argument. initView reads it
 * back, builds the path list through addStickerImages and binds each path to an item view. The
 * same asset-relative path serves both for loading the thumbnail and as the extra handed to
 * AvatarDetailActivity.
 */
package com.evraria.module_main.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelFragment
import com.evraria.lib_base.model.bindAdapter
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.lib_base.utils.glide
import com.evraria.module_main.databinding.FragmentAvatarRvListBinding
import com.evraria.module_main.databinding.ItemAvatarBinding
import com.evraria.module_main.fragment.activity.AvatarDetailActivity
import com.evraria.module_main.fragment.uilts.addStickerImages

/**
 * Key shared by newInstance, which writes the folder name, and initView, which reads it back.
 */
private const val ARG_PARAM = "param"

class AvatarRVListFragment : BaseViewModelFragment<FragmentAvatarRvListBinding, BaseViewModel>() {
    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): FragmentAvatarRvListBinding {
        return FragmentAvatarRvListBinding.inflate(layoutInflater)
    }

    companion object {
        @JvmStatic
        fun newInstance(param: String) =
            AvatarRVListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM, param)
                }
            }
    }

    override fun initView(view: View) {
        // The asset folder to list is required
        val param = (getString(ARG_PARAM) ?: "").ifBlank {
            throw IllegalArgumentException()
        }
        // Each entry is a path relative to the asset root, the same form AvatarDetailActivity
        // passes to assets.open.
        val dataList = addStickerImages(this, param)

        binding.avatarRecyclerView.bindAdapter<String, ItemAvatarBinding>(this, dataList) {
            layoutManger = GridLayoutManager(context, 2)
            onBindView { binding, data,_,_ ->
                binding.avatarImage.glide(Uri.parse("file:///android_asset/$data"))
                binding.root.setOnFastClickListener {
                    // Passes the raw relative path, not the URI, because the detail screen adds
                    // its own prefix.
                    AvatarDetailActivity.actionStart(requireContext(), data)
                }
            }
        }
    }

}
