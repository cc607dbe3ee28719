/*
 * Shows a bottom sheet whose protocol page is loaded into a web view from the url in its
 * HighPriceSignProtocolResult argument, with reject and agree buttons labelled from the same
 * argument. Reject dismisses the sheet and reports its label to resultCallback. Agree reports its
 * label and starts the signing request, and HighProtocolSignCallback dismisses the sheet only when
 * signing succeeds. The lifecycle overrides go through HighBidProtocolDialogBoostWeave, which
 * times each companion Body helper and reports the start and end millis to UIComponentDispatcher.
 * Each Body helper then calls a private method that runs the base implementation, and the web view
 * controller is paused, resumed and destroyed along with the fragment.
 */
package com.torveria.duapp.modules.du_seller_bid.common

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.web.core.AbstractWebViewController
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_seller_bid.databinding.DialogHighBidProtocolBinding
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade
import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.HighPriceSignProtocolResult
import boost.UIComponentDispatcher
import ui.holder.SecondaryTaskHolder
import webview.WebViewBuilder

class HighBidProtocolDialog : MallBaseBottomDialog() {

    companion object {
        /**
         * The creator must put a HighPriceSignProtocolResult parcelable under this key; without it
         * the button texts and the url are null.
         */
        private const val KEY_DATA = "KEY_DATA"

        @JvmStatic
        fun onResumeBody(dialog: HighBidProtocolDialog) {
            dialog.superOnResume()
            dialog.webViewController?.resume()
            dialog.onResumeAction?.invoke()
        }

        @JvmStatic
        fun onCreateBody(dialog: HighBidProtocolDialog, savedInstanceState: Bundle?) {
            dialog.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun onStartBody(dialog: HighBidProtocolDialog) {
            dialog.superOnStart()
        }

        @JvmStatic
        fun onCreateViewBody(
            dialog: HighBidProtocolDialog,
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return dialog.superOnCreateView(inflater, container, savedInstanceState)
        }

        @JvmStatic
        fun onViewCreatedBody(dialog: HighBidProtocolDialog, view: View, savedInstanceState: Bundle?) {
            dialog.superOnViewCreated(view, savedInstanceState)
        }
    }

    /**
     * Assigned in onCreateViewBinding. initView reads it, so reading it before the binding is
     * inflated throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogHighBidProtocolBinding
    /**
     * Stays null if initView found no activity, and then the pause, resume and destroy calls do
     * nothing.
     */
    var webViewController: AbstractWebViewController? = null

    // 填充具体的 UI 内容
    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        this.binding = DialogHighBidProtocolBinding.inflate(inflater, container, attachToParent)
        return binding
    }

    /**
     * Read once on first access and cached, so later changes to arguments are not seen.
     */
    private val resultData by lazy {
        arguments?.getParcelable<HighPriceSignProtocolResult>(KEY_DATA)
    }

    /**
     * Receives the label of the pressed button, which is the only thing that tells reject and
     * agree apart.
     */
    var resultCallback: ((String) -> Unit)? = null

    /**
     * Called on every resume, after the web view has resumed.
     */
    var onResumeAction: (() -> Unit)? = null

    override fun initView(view: View?) {
        binding.tvCancel.apply {
            text = resultData?.rejectSignDesc
            setDefaultClickListener {
                // The dismiss starts before the callback runs, so the callback runs while the
                // sheet is already closing.
                dismissAllowingStateLoss()
                resultCallback?.invoke(binding.tvCancel.text.toSafeString())
            }
        }

        binding.tvSure.apply {
            text = resultData?.agreeToSignDesc
            setDefaultClickListener {
                // Agree does not dismiss here. If the activity is gone, the label has already been
                // reported but no signing request is sent.
                resultCallback?.invoke(binding.tvSure.text.toSafeString())
                activity?.let {
                    SellerBidFacade.highProtocolSign(HighProtocolSignCallback(it, this@HighBidProtocolDialog))
                }
            }
        }

        activity?.let { activity ->
            val controller = WebViewBuilder.buildFromNew(activity)
            SecondaryTaskHolder.secondaryTask?.logMessage("WebViewBuilder", "buildFromNew()")
            controller.attachActivity(activity)
            controller.lazyOnPreRender2()
            webViewController = controller
            // With no url in the argument, an empty string is passed to loadUrl.
            controller.loadUrl(resultData?.url ?: "")
            binding.frameLayout.addView(controller.getView())
        }
    }

    // 是否自适应高度
    override fun getAutoFit(): MallBaseBottomDialog.AutoFit {
        return MallBaseBottomDialog.AutoFit.Content
    }

    // 窗口高度
    private val partialHeight: Int = ScreenUtils.screenHeight.times(0.8f).toInt()

    private val fullHeight: Int = ScreenUtils.screenHeight

    override fun getMaxHeight(): Int {
        return fullHeight
    }

    override fun getMinHeight(): Int {
        return partialHeight
    }

    // 背景
    override fun getBackgroundDrawable(): Drawable? {
        // Null before the fragment has a context.
        return context?.let { ContextCompat.getDrawable(it, 2131230917) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The web view is destroyed after the base onDestroy has run.
        webViewController?.destroy()
    }

    override fun onPause() {
        super.onPause()
        webViewController?.pause()
    }

    // 生命周期方法经由织入类转发，以便统计耗时
    final override fun onCreate(savedInstanceState: Bundle?) {
        // onCreate, onCreateView and onStart are final, so subclasses cannot skip the timing path.
        // onResume and onViewCreated stay open.
        HighBidProtocolDialogBoostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return HighBidProtocolDialogBoostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    override fun onResume() {
        // A subclass that overrides this without calling super skips both the timing and the web
        // view resume.
        HighBidProtocolDialogBoostWeave.FragmentMethodWeaver_onResume(this)
    }

    final override fun onStart() {
        HighBidProtocolDialogBoostWeave.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        HighBidProtocolDialogBoostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    /**
     * The Body helpers must call these wrappers rather than the overrides, because calling
     * dialog.onResume() again would re-enter the weave method and recurse without end.
     */
    private fun superOnResume() {
        super.onResume()
    }

    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun superOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}

// 记录 Fragment 生命周期方法的起止时间
internal class HighBidProtocolDialogBoostWeave {

    /**
     * Each method takes the wall-clock time before and after the matching Body helper and passes
     * the pair to UIComponentDispatcher, so the measured span includes everything the helper does.
     */
    companion object {

        @Insert(mayCreateSuper = true, value = "onCreate")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onCreate(dialog: HighBidProtocolDialog, savedInstanceState: Bundle?) {
            val currentTimeMillis = System.currentTimeMillis()
            HighBidProtocolDialog.onCreateBody(dialog, savedInstanceState)
            val currentTimeMillis1 = System.currentTimeMillis()
            // Only the exact HighBidProtocolDialog class reports. A subclass still runs the body,
            // but its canonical name differs, so its timing is dropped.
            if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_seller_bid.common.HighBidProtocolDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentCreated(dialog, currentTimeMillis, currentTimeMillis1)
            }
        }

        @Insert(mayCreateSuper = true, value = "onCreateView")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onCreateView(
            dialog: HighBidProtocolDialog,
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val currentTimeMillis = System.currentTimeMillis()
            // The view from the base implementation is returned unchanged.
            val view = HighBidProtocolDialog.onCreateViewBody(dialog, inflater, container, savedInstanceState)
            val currentTimeMillis1 = System.currentTimeMillis()
            if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_seller_bid.common.HighBidProtocolDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentCreateView(dialog, currentTimeMillis, currentTimeMillis1)
            }
            return view
        }

        @Insert(mayCreateSuper = true, value = "onResume")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onResume(dialog: HighBidProtocolDialog) {
            val currentTimeMillis = System.currentTimeMillis()
            // The measured resume time includes the web view resume and onResumeAction.
            HighBidProtocolDialog.onResumeBody(dialog)
            val currentTimeMillis1 = System.currentTimeMillis()
            if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_seller_bid.common.HighBidProtocolDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentResumed(dialog, currentTimeMillis, currentTimeMillis1)
            }
        }

        @Insert(mayCreateSuper = true, value = "onStart")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onStart(dialog: HighBidProtocolDialog) {
            val currentTimeMillis = System.currentTimeMillis()
            HighBidProtocolDialog.onStartBody(dialog)
            val currentTimeMillis1 = System.currentTimeMillis()
            if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_seller_bid.common.HighBidProtocolDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentStarted(dialog, currentTimeMillis, currentTimeMillis1)
            }
        }

        @Insert(mayCreateSuper = true, value = "onViewCreated")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onViewCreated(dialog: HighBidProtocolDialog, view: View, savedInstanceState: Bundle?) {
            val currentTimeMillis = System.currentTimeMillis()
            HighBidProtocolDialog.onViewCreatedBody(dialog, view, savedInstanceState)
            val currentTimeMillis1 = System.currentTimeMillis()
            if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_seller_bid.common.HighBidProtocolDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentViewCreated(dialog, currentTimeMillis, currentTimeMillis1)
            }
        }
    }
}
