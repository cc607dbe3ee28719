/*
 * Bottom-anchored, full-screen dialog fragment that shows a keyword text, copies that text to the
 * clipboard during setup, and sends taps on three share rows and a cancel button to separate
 * listener objects. onCreateViewBinding inflates the layout, builds the binding and stores it in
 * the binding field. initView reads that field and returns early while it is null, so the binding
 * must be created first. The keyword comes from the fragment arguments under "keywordText".
 * launchWechatApp is a suspend helper that sets a shared boolean holder to true around a delayed
 * launch of another app, then sets it back to false.
 */
package com.torveria.duapp.modules.share

import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.example.social_share_library.databinding.DuShareDialogDwCodeBinding
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.utils.ClipboardUtils
import com.torveria.duapp.common.utils.ToastUtils
import app.log2.AppLogger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class ShareDwCodeDialog : BaseDialogFragment() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Assigned only inside onCreateViewBinding and null until then; initView skips all setup while
     * it is null.
     */
    private var binding: DuShareDialogDwCodeBinding? = null

    override fun getThemeStyle() = 2131821105

    override fun initView(v: View?) {
        val viewBinding = this.binding ?: return
        // Null when there are no arguments or no such key; the text view then shows nothing and
        // the clipboard call receives null.
        val keywordText = arguments?.getString("keywordText")

        viewBinding.tvShareContent.apply {
            text = keywordText
            // Lets a keyword longer than the view scroll inside it.
            movementMethod = ScrollingMovementMethod.getInstance()
        }

        ClipboardUtils.getInstance(context).copyText("", keywordText) // 复制口令
        // A tap on the passed root view closes the dialog; allowing state loss avoids an exception
        // if this runs after the host has saved its state.
        v?.setClickListener {
            dismissAllowingStateLoss()
        }
        // Each share row gets its own listener object; this one also gets a fresh boolean holder
        // of the kind launchWechatApp toggles, and an empty string in place of a null keyword.
        viewBinding.llShareWeiXin.setOnClickListener(ShareDwCodeClickListener(Ref.BooleanRef(), this, keywordText.orEmpty()))
        viewBinding.llShareQQ.setOnClickListener(QqShareClickListener(this, keywordText))
        viewBinding.llShareWeiBo.setOnClickListener(SinaShareClickListener(this, keywordText))
        viewBinding.btnCancel.setOnClickListener(DismissClickListener(this))
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean
    ): ViewBinding {
        // Inflated with attachToRoot set to false whatever the argument says, so the returned root
        // is not yet attached to the container.
        val view = inflater.inflate(R.layout.du_share_dialog_dw_code, container, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.bg
        // Each lookup runs only if the previous one succeeded, and missingId is advanced before
        // each one, so the exception names the first absent view. For example, if bg and btnCancel
        // exist but divider does not, the throw is reached with missingId set to R.id.divider.
        val bgView = ViewBindings.findChildViewById<View>(view, R.id.bg)
        if (bgView != null) {
            missingId = R.id.btnCancel
            val btnCancelView = ViewBindings.findChildViewById<TextView>(view, R.id.btnCancel)
            if (btnCancelView != null) {
                missingId = R.id.divider
                val dividerView = ViewBindings.findChildViewById<View>(view, R.id.divider)
                if (dividerView != null) {
                    missingId = R.id.dwCodeContentContainer
                    val dwCodeContentContainerView =
                        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.dwCodeContentContainer)
                    if (dwCodeContentContainerView != null) {
                        missingId = R.id.ivOk
                        val ivOkView = ViewBindings.findChildViewById<ImageView>(view, R.id.ivOk)
                        if (ivOkView != null) {
                            missingId = R.id.llShareQQ
                            val llShareQQView = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llShareQQ)
                            if (llShareQQView != null) {
                                missingId = R.id.llShareWeiBo
                                val llShareWeiBoView =
                                    ViewBindings.findChildViewById<LinearLayout>(view, R.id.llShareWeiBo)
                                if (llShareWeiBoView != null) {
                                    missingId = R.id.llShareWeiXin
                                    val layoutShareWeixinView =
                                        ViewBindings.findChildViewById<LinearLayout>(view, R.id.llShareWeiXin)
                                    if (layoutShareWeixinView != null) {
                                        missingId = R.id.tvShareContent
                                        val tvShareContentView =
                                            ViewBindings.findChildViewById<TextView>(view, R.id.tvShareContent)
                                        if (tvShareContentView != null) {
                                            missingId = R.id.tvTitle
                                            val tvTitleView = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                                            if (tvTitleView != null) {
                                                // The layout root is cast to ConstraintLayout, so it
                                                // must be one; the binding is saved in the field
                                                // before it is returned.
                                                return DuShareDialogDwCodeBinding(view as ConstraintLayout,
                                                    bgView,
                                                    btnCancelView,
                                                    dividerView,
                                                    llShareQQView,
                                                    llShareWeiBoView,
                                                    layoutShareWeixinView,
                                                    tvShareContentView,
                                                    tvTitleView).apply {
                                                    binding = this
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the lookups returned null.
        throw java.lang.NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
    }

    override fun setupWindow() {
        // The base setup runs first, so the cancel flags, size and gravity set below override
        // anything it set.
        super.setupWindow()
        dialog?.let {
            it.setCanceledOnTouchOutside(true)
            it.setCancelable(true)
        }

        val window = dialog?.window
        window?.let {
            // The attributes are edited and then assigned back so that the window applies the new
            // full width and height and bottom gravity.
            val layoutParams = it.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.gravity = Gravity.BOTTOM
            it.attributes = layoutParams
        }
    }

    /**
     * 拉起微信
     */
    suspend fun launchWechatApp(isDialogTouchOutsideInit: kotlin.jvm.internal.Ref.BooleanRef) {
        // The flag stays true through the one-second wait and the launch attempt. It is reset
        // afterwards even when the launch throws, because the catch block handles the exception.
        isDialogTouchOutsideInit.element = true
        delay(1000L)
        try {
            context?.let {
                // With no launch intent for the package, a toast is shown instead of starting an
                // activity; a missing context or package manager leads to neither.
                it.packageManager?.let { packageManager ->
                    packageManager.getLaunchIntentForPackage("com.tencent.mm")?.let { wechatIntent ->
                        it.startActivity(wechatIntent)
                    } ?: ToastUtils.showToast("没有安装微信")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.tag("ShareUtil").d("launchWechatApp error: ${e.message}", null)
        }
        isDialogTouchOutsideInit.element = false
    }
}
