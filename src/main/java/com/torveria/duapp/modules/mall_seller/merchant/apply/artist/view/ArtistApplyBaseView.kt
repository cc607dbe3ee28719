/*
 * Base class for the sections of the artist application form, each a FrameLayout that is also a
 * lifecycle observer. Every section resolves the same ArtistApplyVM from the hosting activity's
 * ViewModelStore, so all sections read and write shared state. Each registers itself with
 * ViewLifecycleHelper when constructed, and subclasses implement validate. uploadImages shows a
 * modal progress dialog and starts an OSS upload. Its UploadCallback updates the percentage while
 * the view is alive, then closes the dialog and either passes the result list on or shows a toast.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.artist.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.isViewAlive
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.utils.OssUploadUtils
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.ArtistApplyActivity
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.ArtistApplyVM
import upload.UploadListener

/**
 * 表单分段View基类
 *
 * @see ArtistApplyInfoView 认证信息填写页面视图
 * @see ArtistApplyIDTypeView 类型选择视图
 */
abstract class ArtistApplyBaseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver{


    /**
     * Scoped to the activity rather than the view, so every section in the same activity gets one
     * shared instance; requireActivity runs during construction, so the view must be built with an
     * activity-backed context.
     */
    val viewModelLazy: ViewModelLazy<ArtistApplyVM> = requireActivity().let { activity ->
        ViewModelLazy(
            ArtistApplyVM::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }

    /**
     * The ViewModel is only resolved on first access through the lazy wrapper.
     */
    val viewModel get() = viewModelLazy.value

    init {
        // The onCreate/onDestroy overrides in subclasses only run if this binding delivers
        // lifecycle events to the view.
        ViewLifecycleHelper.bindLifecycle(this)
    }

    /**
     * 用于验证表单填写信息。
     */
    abstract fun validate(): Boolean

    /**
     * 上传图片。
     */
    fun uploadImages(imgs: List<String>, callback: (List<String>) -> Unit) {
        val view = requireActivity().layoutInflater
            .inflate(R.layout.dialog_shop_info_upload, null, false)
        // Looks the label up explicitly and throws with the resource name if the dialog layout has
        // no tv_message.
        val tvMessage = ViewBindings.findChildViewById<TextView>(view, R.id.tv_message)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tv_message))
            )
        val textView: TextView = tvMessage.apply {
            this.text = "正在上传图片..."
        }

        val builder = CommonDialog.Builder(context).apply {
            params.contentView = view
            setDimAmount(0.2f)
            params.windowAnimations = 0
            // Neither back nor an outside touch can close the dialog, so only the upload callbacks
            // dismiss it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        val dialog = builder.show(ArtistApplyActivity::class.simpleName)

        OssUploadUtils.startUpload(
            context, true, imgs, UploadCallback(dialog, callback, this, textView)
        )
    }

    /**
     * Holds the dialog, result callback, owning view and progress label for one upload.
     */
    internal class UploadCallback(
        private val dialog: CommonDialog?,
        private val callback: (List<String>) -> Unit,
        private val view: ArtistApplyBaseView,
        private val textView: TextView
    ) : UploadListener {

        override fun onStart() {

        }

        @SuppressLint("SetTextI18n")
        override fun onProgress(progress: Float) {
            // Skips label updates once the view is gone; progress is scaled and truncated, e.g.
            // 0.456 shows as 45%.
            if (view.isViewAlive) {
                textView.text = "当前进度:${(progress * 100).toInt()}%"
            }
        }

        override fun onSuccess(imageList: MutableList<String>) {
            //上传成功
            dialog?.dismissAllowingStateLoss()
            // Dismisses first, then hands the uploaded list to the caller.
            callback.invoke(imageList)
        }

        /**
         * On failure the caller's callback is never invoked; a null message shows an empty toast.
         */
        override fun onFailed(e: Throwable) {
            ToastUtils.showToast(e.message ?: "")
            dialog?.dismissAllowingStateLoss()
        }
    }
}
