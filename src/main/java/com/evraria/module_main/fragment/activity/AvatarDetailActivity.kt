/*
 * Displays one asset image chosen by its relative path and lets the user save a copy to the
 * gallery. actionStart puts the path in the "PATH" extra, and initView reads it back, falling back
 * to a default image. Saving first requests storage permission. The copy then runs on an IO
 * coroutine scope, and a toast is posted afterwards. onDestroy cancels that scope.
 */
package com.evraria.module_main.fragment.activity

import android.content.Context
import android.content.Intent
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.lib_base.utils.glide
import com.evraria.module_main.databinding.ActivityAvatarDetailBinding
import com.evraria.module_main.fragment.data.copyImageToGallery
import com.evraria.module_permission.PermissionGroup
import com.evraria.module_permission.requestPermission
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AvatarDetailActivity : BaseViewModelActivity<ActivityAvatarDetailBinding, BaseViewModel>() {
    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): ActivityAvatarDetailBinding {
        return ActivityAvatarDetailBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * The path must be relative to the asset root, for example "avatar/a.png".
         */
        fun actionStart(context: Context, path: String) {
            context.startActivity(
                Intent(context, AvatarDetailActivity::class.java).putExtra("PATH", path)
            )
        }
    }

    lateinit var path: String
    override fun initView() {
        // Without the extra, the screen shows avatar/default.png instead of failing.
        path = getString("PATH") ?: "avatar/default.png"
        binding.avatarImage.glide("file:///android_asset/${path}")
        binding.back.setOnFastClickListener {
            finish()
        }
        binding.download.setOnFastClickListener {
            requestPermission(group = PermissionGroup.STORAGE_MANAGE_EXTERNAL) {
                coroutineScope.launch {
                    // The last path segment becomes the saved file name, so "avatar/a.png" is
                    // saved as "a.png".
                    copyImageToGallery(assets.open(path), contentResolver, path.split("/").last())
                    // The toast goes through post because this block runs on Dispatchers.IO, not
                    // the UI thread.
                    post {
                        toastShort("保存成功")
                    }
                }
            }

        }
    }

    /**
     * The scope is tied to this activity instead of a lifecycle scope, so it must be cancelled by
     * hand.
     */
    val coroutineScope = CoroutineScope(Dispatchers.IO)
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops any copy still running once the activity is gone.
        coroutineScope.cancel()
    }
}
