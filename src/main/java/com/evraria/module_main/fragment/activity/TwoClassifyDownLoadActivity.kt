/*
 * Previews one wallpaper whose URL arrives as KEY_WALLPAPER_URL and offers two actions. Both
 * actions request media-image permissions, show a loading dialog and download the image through
 * DownloadUtil under a random file name. The download button saves the file to the public DCIM
 * folder and asks the system to scan it. The set button saves the file to the app's own Pictures
 * folder, decodes it into a bitmap and hands that bitmap to setWallpaperMy. UI work in the
 * listener callbacks is wrapped in post.
 */
package com.evraria.module_main.fragment.activity

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.os.Environment
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.utils.ImageGlideUtils
import com.evraria.module_main.databinding.ActivityTwoClassifyDownloadBinding
import com.evraria.module_main.fragment.uilts.DownloadUtil
import com.evraria.module_permission.requestPermission
import java.io.File
import java.util.UUID

class TwoClassifyDownLoadActivity :
    BaseViewModelActivity<ActivityTwoClassifyDownloadBinding, BaseViewModel>() {
    override fun createViewBinding(): ActivityTwoClassifyDownloadBinding {
        return ActivityTwoClassifyDownloadBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }
    override fun initFitsSystemWindows(): Boolean {
        return false
    }
    override fun initView() {
        val wallpaperUrl = getString("KEY_WALLPAPER_URL")
        ImageGlideUtils.glideLoad(this, wallpaperUrl.toString(), binding.ivPreview)
        binding.tvDownload.setOnClickListener {
            // Each permission name is paired with an empty string, and the trailing block holds
            // the whole download step handed to requestPermission.
            requestPermission(mutableListOf("android.permission.READ_MEDIA_IMAGES" to "",
                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED" to "")) {
                showLoadingDialog()
                // A UUID without dashes is 32 hex characters, so names look like 32 hex characters
                // plus ".png" and repeated downloads of the same URL do not overwrite each other.
                val fileName = UUID.randomUUID().toString().replace("-", "") + ".png"
                DownloadUtil.get().download(
                    wallpaperUrl,
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                        .absoluteFile.toString(),
                    fileName,
                    object : DownloadUtil.OnDownloadListener {
                        override fun onDownloadSuccess(file: File) {
                            // Scanning registers the new DCIM file with the media store so gallery
                            // apps can list it; this call runs before post, on the callback's own
                            // thread.
                            FileUtils.notifySystemToScan(file)
                            // Hiding the dialog and showing the toast go through post because the
                            // callback may arrive off the main thread.
                            post {
                                hideLoadingDialog()
                                toastShort("下载成功")
                            }

                        }

                        // Progress values are ignored, so the loading dialog stays up without
                        // showing a percentage.
                        override fun onDownloading(progress: Int) {

                        }

                        override fun onDownloadFailed(e: Exception?) {
                            post {
                                // The safe call is needed because the listener can pass a null
                                // exception.
                                LogUtils.e(e?.message)
                                hideLoadingDialog()
                                toastShort("下载失败")
                            }
                        }
                    })
            }

        }
        binding.setLoadIv.setOnClickListener {
            requestPermission(mutableListOf("android.permission.READ_MEDIA_IMAGES" to "",
                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED" to "")) {
                showLoadingDialog()
                val fileName = UUID.randomUUID().toString().replace("-", "") + ".png"
                DownloadUtil.get().download(
                    wallpaperUrl,
                    this.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath,
                    fileName,
                    object : DownloadUtil.OnDownloadListener {
                        override fun onDownloadSuccess(file: File) {
                            // Only the dialog is hidden on the posted path; decoding the file and
                            // setting the wallpaper continue inside the callback.
                            post {
                                hideLoadingDialog()
                            }
                            val bitmap = ImageUtils.getBitmap(file)
                            this@TwoClassifyDownLoadActivity.setWallpaperMy(bitmap!!)

                        }

                        override fun onDownloading(progress: Int) {

                        }

                        override fun onDownloadFailed(e: Exception?) {
                            post {
                                hideLoadingDialog()
                                toastShort("下载失败")
                            }
                        }
                    })
            }

        }
    }

    /**
     * Applies the bitmap to the home-screen wallpaper only (FLAG_SYSTEM), with a null crop hint so
     * the whole bitmap is used and allowBackup set to true. The success toast appears only if
     * setBitmap returns without throwing; any exception is just printed.
     */
    fun setWallpaperMy(bitmap: Bitmap) {
        val wallpaperManager = WallpaperManager.getInstance(applicationContext)
        try {
            wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
            toastShort("设置成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
