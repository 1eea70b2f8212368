/*
 * Shows a preview of a wallpaper whose URL arrives under the KEY_WALLPAPER_URL key, and saves that
 * image to the public DCIM folder when the download button is tapped. The tap goes through
 * requestPermission first. The block it is given shows a loading dialog and calls downloadImage.
 * downloadImage hands the URL to DownloadUtil. Its listener triggers a media scan on success, and
 * on either success or failure it hides the dialog and shows a toast through post.
 */
package com.evraria.module_main.fragment.activity

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.utils.ImageGlideUtils
import com.evraria.module_main.databinding.AcitvityClassifyDownloadBinding
import com.evraria.module_main.fragment.uilts.DownloadUtil
import com.evraria.module_permission.requestPermission
import android.Manifest
import android.os.Environment
import java.io.File
import java.util.UUID

class ClassifyDownLoadActivity :
    BaseViewModelActivity<AcitvityClassifyDownloadBinding, BaseViewModel>() {
    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): AcitvityClassifyDownloadBinding {
        return AcitvityClassifyDownloadBinding.inflate(layoutInflater)
    }

    override fun initFitsSystemWindows(): Boolean {
        return false
    }
    override fun initView() {
        val wallpaperUrl = getString("KEY_WALLPAPER_URL")
        ImageGlideUtils.glideLoad(this, wallpaperUrl.toString(), binding.ivPreview)

        binding.tvDownload.setOnClickListener {
            requestPermission(
                mutableListOf(
                    Manifest.permission.READ_MEDIA_IMAGES to "访问图片",
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED to ""
                )
            ) {
                showLoadingDialog()
                // The name is a random UUID with its hyphens removed plus .png, which is 32 hex
                // characters followed by the extension, so each tap saves a separate file instead
                // of reusing one.
                downloadImage(wallpaperUrl, "${UUID.randomUUID().toString().replace("-", "")}.png")
            }
        }
    }

    private fun downloadImage(imgUrl: String?, fileName: String) {
        // The target is the public DCIM folder as an absolute path string, which DownloadUtil
        // receives together with the file name.
        val picPath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absoluteFile.toString()
        DownloadUtil.get()
            .download(imgUrl, picPath, fileName, object : DownloadUtil.OnDownloadListener {
                // Progress is not shown, so the dialog opened before the call stays up until
                // success or failure hides it.
                override fun onDownloading(progress: Int) {

                }

                override fun onDownloadSuccess(file: File) {
                    // Asking the system to scan the new file makes it visible to gallery apps.
                    FileUtils.notifySystemToScan(file)
                    // Both outcomes close the dialog through post, so the UI work does not depend
                    // on the thread that DownloadUtil reports on.
                    post {
                        hideLoadingDialog()
                        toastShort("下载成功")
                    }
                }

                override fun onDownloadFailed(e: Exception?) {
                    post {
                        LogUtils.e(e?.message)
                        hideLoadingDialog()
                        toastShort("下载失败")
                    }
                }

            })
    }
}
