/*
 * Plays a wallpaper video in a looping VideoView over a still preview, and saves the video file to
 * the public Downloads folder on request. The wallpaper arrives as a MainWallpaperEntity1 under
 * KEY_WALLPAPER_URL and is read lazily. initView finishes the activity at once when that entity is
 * missing. startVideo is called from onResume and again from the completion listener, which makes
 * playback loop, and the preview is hidden once the first frame renders. Tapping download asks for
 * media permissions. downloadVideo then either reports a file that is already present or fetches
 * it with DownloadUtil, updating the dialog's progress through post.
 */
package com.evraria.module_main.fragment.activity

import android.Manifest
import android.media.MediaPlayer
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.MediaController
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.utils.ImageGlideUtils
import com.evraria.module_main.databinding.AcitvityClassifyDownload1Binding
import com.evraria.module_main.fragment.data.MainWallpaperEntity1
import com.evraria.module_main.fragment.uilts.DownloadUtil
import com.evraria.module_permission.requestPermission
import java.io.File

class ClassifyDownLoadActivity1 :
    BaseViewModelActivity<AcitvityClassifyDownload1Binding, BaseViewModel>() {
    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    /**
     * Declared nullable so the check in initView can end the screen before any of the !! uses
     * below are reached.
     */
    private val wallpaperEntity: MainWallpaperEntity1? by lazy {
        getSerializable("KEY_WALLPAPER_URL") as MainWallpaperEntity1?
    }

    override fun createViewBinding(): AcitvityClassifyDownload1Binding {
        return AcitvityClassifyDownload1Binding.inflate(layoutInflater)
    }

    override fun initFitsSystemWindows(): Boolean {
        return false
    }

    override fun initView() {
        if (wallpaperEntity == null) {
            finish()
            return
        }
        ImageGlideUtils.glideLoad(this, wallpaperEntity!!.pictureUrl, binding.ivPreview)
        with(binding.videoView) {
            setOnCompletionListener {
                // 视频播放完成后，循环播放
                startVideo()
            }
            //  三个参数分别为错误码和具体的错误信息
            setOnErrorListener { mp, what, extra ->
                binding.videoView.stopPlayback()
                // Returning true tells MediaPlayer the error is handled, so the completion
                // listener is not invoked and the loop stops after stopPlayback.
                true
            }
            //  三个参数分别为消息类型和具体的附加消息
            setOnInfoListener { mp, what, extra ->
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    // The still preview covers the view until the first video frame renders, and
                    // is then removed from the layout.
                    binding.ivPreview.visibility = View.GONE
                }
                true
            }
        }

        binding.tvDownload.setOnClickListener {
            requestPermission(
                mutableListOf(
                    Manifest.permission.READ_MEDIA_IMAGES to "",
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED to ""
                )
            ) {
                val savePath =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)!!.absolutePath
                // Only success reports back here, so the toast appears both for a fresh download
                // and for a file that already exists.
                downloadVideo(savePath, object : DownloadCallback {
                    override fun succeed(savePath: String) {
                        toastShort("保存成功")
                    }
                })
            }
        }


    }

    fun downloadVideo(savePath: String, callback: DownloadCallback) {
        showLoadingDialog()
        // The file name is the text after the last slash of the video URL, so a/b/clip.mp4 gives
        // clip.mp4. A URL without a slash is used whole, because lastIndexOf returns -1 and adding
        // 1 gives index 0.
        val fileName = wallpaperEntity!!.videoUrl.substring(
            wallpaperEntity!!.videoUrl.lastIndexOf("/") + 1
        )
        val wallpaperPath = savePath + File.separator + fileName
        LogUtils.dTag("wallpaperPath", wallpaperPath)
        // A file of that name already in the folder counts as saved, so the callback fires
        // immediately and nothing is fetched.
        if (FileUtils.isFileExists(wallpaperPath)) {
            hideLoadingDialog()
            callback.succeed(wallpaperPath)
            return
        }
        DownloadUtil.get()
            .download(wallpaperEntity!!.videoUrl,
                savePath,
                fileName,
                object : DownloadUtil.OnDownloadListener {
                    override fun onDownloading(progress: Int) {
                        post {
                            // Progress values from DownloadUtil go straight to the loading dialog
                            // through post.
                            setDialogProgress(progress)
                        }
                    }

                    override fun onDownloadSuccess(file: File) {
                        FileUtils.notifySystemToScan(file)
                        post {
                            callback.succeed(file.absolutePath)
                            hideLoadingDialog()
                        }

                    }

                    // Failure only closes the dialog and logs the message. The callback is not
                    // called, so the caller shows no toast.
                    override fun onDownloadFailed(e: Exception) {
                        post {
                            hideLoadingDialog()
                            LogUtils.e(e.message)
                        }
                    }

                })
    }


    override fun onResume() {
        super.onResume()
        // Every resume restarts playback from the video URI, including the first showing after
        // initView.
        startVideo()
    }

    /**
     * Each call builds a new hidden MediaController and sets the URI again, so playback starts
     * from the beginning. This is how both onResume and the completion loop restart the video.
     */
    private fun startVideo() {
        with(binding.videoView) {
            // 创建MediaController对象
            val mediaController = MediaController(this@ClassifyDownLoadActivity1, false)
            mediaController.setMediaPlayer(binding.videoView)
            mediaController.visibility = View.GONE
            // 将MediaController实例和VideoPlayer视图关联起来
            binding.videoView.setMediaController(mediaController)

            // 设置要播放的视频URI
            setVideoURI(Uri.parse(wallpaperEntity!!.videoUrl))
            // 开始播放
            start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // stopPlayback releases the VideoView's player when the activity goes away.
        binding.videoView.stopPlayback()
    }

    /**
     * Receives the absolute path of the saved video, either an existing file or a fresh download.
     */
    interface DownloadCallback {
        fun succeed(savePath: String)
    }
}
