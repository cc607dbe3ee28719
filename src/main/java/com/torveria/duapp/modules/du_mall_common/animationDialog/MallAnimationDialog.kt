/*
 * Shows a full-screen animated overlay that lets touches through, built from a parcelable model in
 * the fragment arguments, and closes itself if playback fails or never starts. onCreateViewBinding
 * stores the binding that initView later uses, and setupWindow makes the window transparent,
 * full-screen and not touchable. initView dismisses when the model is missing or invalid.
 * Otherwise it applies margins, gravity and aspect ratio, points the view at a cache file named by
 * the URL's MD5, starts playback, arms a timeout and clears stale cache files in the background.
 */
package com.torveria.duapp.modules.du_mall_common.animationDialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.modules.du_mall_common.databinding.DialogMallAnimationBinding
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseDialog
import com.torveria.duapp.modules.du_mall_common.dialog.callback.EdgeToEdgeCallback
import com.torveria.duapp.modules.du_mall_common.extension.runDelayed
import com.torveria.duapp.modules.du_mall_common.utils.MallScreenGridUtils
import app.crypto.Md5Util
import app.display.ScreenUtils
import app.display.StatusBarUtils
import app.downloader.DownloadFileUtils
import app.file.FileUtils
import app.log2.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileFilter

/**
 * 通用动图弹窗
 */
class MallAnimationDialog : MallBaseDialog() {

    /**
     * Reads the model once on first access, so it is null when KEY_MODEL was never put into the
     * arguments; setupWindow and initView both go through it.
     */
    private val modelLazy: Lazy<MallAnimationModel?> = lazy {
        arguments?.getParcelable(KEY_MODEL)
    }

    private val model: MallAnimationModel?
        get() = modelLazy.value

    /**
     * Written only by onSizeChangedCallback and read by the delayed timeout check, so it stays
     * false if the view never reports a size.
     */
    private var hasAnimationPlayed = false  // 是否已经执行了播放动画

    /**
     * Assigned in onCreateViewBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogMallAnimationBinding

    override fun getThemeStyle(): Int {
        return 2131820981
    }

    override fun setupWindow() {
        dialog?.window?.run {
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            StatusBarUtil.applyTranslucentFlags(this)
            // Uses true for the status bar mode when no model is available.
            StatusBarUtils.setStatusBarDarkMode(this, model?.lightStatusBar ?: true, true)
            // FLAG_NOT_TOUCHABLE routes every touch to the window beneath, so the user cannot tap
            // or cancel this overlay.
            addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            dialog?.setCanceledOnTouchOutside(false)
        }
    }

    private val edgeToEdgeCallback: EdgeToEdgeCallback = EdgeToEdgeCallback.ALWAYS_ENABLED
    override fun getEdgeToEdge(): EdgeToEdgeCallback = edgeToEdgeCallback

    override fun initView(view: View?) {
        // Dismisses through the state-loss-tolerant call before any binding view is touched.
        val model = model ?: return dismissAllowingStateLoss()
        if (!model.isValid()) return dismissAllowingStateLoss()

        // 设置overlay的边界
        binding.overlayLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = model.topMargin
            bottomMargin = model.bottomMargin
            leftMargin = model.leftMargin
            rightMargin = model.rightMargin
        }

        // 设置内容区域的对齐方式
        binding.aniContainer.updateLayoutParams<FrameLayout.LayoutParams> {
            gravity = model.gravity
        }

        // 设置动图
        val url = model.url ?: ""
        binding.animationView.run {
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = if (MallScreenGridUtils.isLargeScreenMall(requireActivity())) ScreenUtils.dpToPx(375) else ViewGroup.LayoutParams.MATCH_PARENT
                // The ratio comes straight from the model, e.g. width 750 and height 1000 give
                // "750:1000". On large screens the width is fixed at 375 dp, otherwise it matches
                // the parent.
                dimensionRatio = "${model.width}:${model.height}"
            }
            // Uses the same mallAnimation directory and MD5 name that the cleanup below keeps, so
            // the current download is never deleted.
            setCacheFile("${DownloadFileUtils.getExternalCachePath(requireContext().applicationContext)}${File.separator}mallAnimation", Md5Util.md5(url))
            setScaleType(model.scaleType)
            setUrl(url)
            // 绑定生命周期
            lifecycleOwner(this@MallAnimationDialog)
            // 播放结束时关闭弹窗
            onErrorCallback = {
                AppLogger.tag("MallAnimationDialog").log("initView: onEnd=${it?.message}")
                dismiss()
            }
            // 标记动画已开始播放
            onSizeChangedCallback = { _, _ ->
                hasAnimationPlayed = true
            }
            // Both the error and the failure callbacks log the message and dismiss the dialog.
            onFailureCallback = {
                AppLogger.tag("MallAnimationDialog").log("initView: error=${it?.message}")
                dismiss()
            }
            startAnimation()
        }

        // 超过3秒仍未开始播放则关闭弹窗
        runDelayed(DEFAULT_SHOW_DURATION) {
            // Fires DEFAULT_SHOW_DURATION (3000 ms) after initView and dismisses only when no size
            // change was seen by then.
            if (!hasAnimationPlayed) {
                dismiss()
            }
        }

        // 清理下载的遗留文件
        val context = requireContext()
        // Every entry in the cache directory except the current URL's hashed file is deleted.
        val keepFileNames = listOf(Md5Util.md5(url))
        val cachePath = "${DownloadFileUtils.getExternalCachePath(context.applicationContext)}${File.separator}mallAnimation"
        // GlobalScope is not tied to the dialog, so cleanup continues after dismissal. When the
        // directory is missing, listFiles returns null and the safe call skips it. runCatching
        // drops any deletion error.
        GlobalScope.launch(Dispatchers.IO) {
            runCatching {
                File(cachePath).listFiles(FileFilter { file -> !keepFileNames.contains(file.name) })?.forEach {
                    FileUtils.deleteFile(it)
                }
            }
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): ViewBinding? {
        // Passes false for attaching, because the dialog attaches the returned root itself.
        return DialogMallAnimationBinding.inflate(inflater, container, false).also { binding = it }
    }

    companion object {
        /**
         * The model must be stored in the arguments under this key.
         */
        const val KEY_MODEL = "KEY_MODEL"

        // 等待动画开始播放的超时时长
        const val DEFAULT_SHOW_DURATION = 3_000L
    }
}
