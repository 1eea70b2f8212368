/*
 * binding and viewModel are set in onCreate before initView runs, so subclasses may read them
 * there but not earlier. The loading dialog is built on the first showLoadingDialog and reused
 * after that; setDialogProgress and hideLoadingDialog do nothing before that first call.
 */
package com.evraria.lib_base.model

import android.app.ProgressDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.io.Serializable

/**
 * Sets the content to the screen's binding, then calls initView. Intent extras, main-thread posts,
 * toasts and one loading dialog with a progress value are shared by every screen.
 */
abstract class BaseViewModelActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {
    lateinit var binding: VB
    lateinit var viewModel: VM
    private val mainHandler = Handler(Looper.getMainLooper())
    private var loadingDialog: ProgressDialog? = null

    abstract fun createViewBinding(): VB
    abstract fun createViewModel(): VM
    abstract fun initView()

    /**
     * Whether the content keeps clear of the status and navigation bars; full-screen previews
     * return false.
     */
    open fun initFitsSystemWindows(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createViewBinding()
        viewModel = createViewModel()
        binding.root.fitsSystemWindows = initFitsSystemWindows()
        setContentView(binding.root)
        initView()
    }

    fun getString(key: String): String? = intent.getStringExtra(key)

    fun getSerializable(key: String): Serializable? = intent.getSerializableExtra(key)

    fun post(block: () -> Unit) {
        // The block always runs later on the main thread, even when post is called from it.
        mainHandler.post(block)
    }

    fun toastShort(text: CharSequence) {
        // Lets DownloadUtil listeners, which run off the main thread, show a toast.
        runOnUiThread { Toast.makeText(this, text, Toast.LENGTH_SHORT).show() }
    }

    fun showLoadingDialog() {
        val dialog = loadingDialog ?: ProgressDialog(this).apply {
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            setMessage("加载中…")
            setCancelable(false)
            max = 100
        }
        loadingDialog = dialog
        // Reset on each show so a reused dialog does not start at the last run's value. Max 100
        // matches the percent DownloadUtil reports, so a report of 81 shows 81 of 100.
        dialog.progress = 0
        dialog.show()
    }

    fun setDialogProgress(progress: Int) {
        loadingDialog?.progress = progress
    }

    fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }
}
