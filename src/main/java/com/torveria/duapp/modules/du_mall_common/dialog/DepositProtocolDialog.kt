/*
 * Shows a dialog pinned to the bottom of the screen that loads an agreement page into a pooled web
 * view and counts down once per second on a confirm button. The model comes from the "model"
 * argument in onCreateView, so initView and onResume read it after that point. When the countdown
 * reaches zero, the agreement is signed through MallCommonApi with null where the button path
 * passes its success action. Confirming reports success to the callback, and it sends a sign
 * request first unless signed is already true. Each resume takes a web view from WebViewPool; each
 * pause destroys that view and tops the pool back up.
 */
package com.torveria.duapp.modules.du_mall_common.dialog

import android.content.MutableContextWrapper
import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.manager.WebViewPool
import com.torveria.duapp.libs.web.view.DuPoolWebView
import com.torveria.duapp.modules.du_mall_common.api.MallCommonApi
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutDepositProtocolDialogBinding
import com.torveria.duapp.modules.du_mall_common.extension.delayOnLifecycle
import com.torveria.duapp.modules.du_mall_common.helper.DialogActionListener
import com.torveria.duapp.modules.du_mall_common.model.DepositProtocolModel
import app.log2.AppLogger as Logger

class DepositProtocolDialog(): BaseDialogFragment() {

    /**
     * Read from the "model" argument in onCreateView. When it is null, the title is cleared and no
     * countdown starts.
     */
    var model: DepositProtocolModel? = null

    /**
     * Seconds left on the confirm button. It is set from the first agreement button and lowered by
     * one on every countDownStart call.
     */
    var countdownSec: Int = defaultValue

    /**
     * Only the confirm click reads this. When it is true, success is reported without sending
     * another sign request.
     */
    @JvmField
    var signed = false

    var callback: DialogActionListener? = null

    var webView: DuPoolWebView? = null

    /**
     * Assigned in onCreateViewBinding, so initView and the lifecycle methods below must run after
     * view creation.
     */
    lateinit var binding: LayoutDepositProtocolDialogBinding

    override fun initView(v: View?) {
        binding.tvTitle.text = model?.agreementTitle

        binding.icClose.setClickListener {
            dismiss()
            callback?.close()
        }

        // Only the first button drives the countdown. With no buttons, the confirm button keeps
        // its layout state.
        model?.agreementButtonList?.firstOrNull()?.let { agreementButton ->
            countdownSec = agreementButton.countdownSec
            // For example, btnName "Agree" with countdownSec 5 shows "Agree(5s)" at once. The
            // first tick, one second later, shows 5 again before the counter drops to 4.
            val text = "${agreementButton.btnName}(${countdownSec}s)"
            binding.btnConfirm.text = text
            delayOnLifecycle(1000L) { countDownStart(agreementButton.btnName) }
        }

        setDefaultClickListener(binding.btnConfirm) {
            if (signed) {
                callback?.success()
                dismiss()
            } else {
                activity?.let { activity ->
                    MallCommonApi.instance.wareHouseSignConsignProtocol(DepositProtocolSubscriber(activity, this) {
                        callback?.success()
                        dismiss()
                    })
                }
            }
        }
    }

    /**
     * While time remains, this keeps the button disabled, shows the seconds and schedules itself
     * again. At zero or below, it restores the plain name, enables the button and signs without a
     * follow-up action. The counter drops after either branch.
     */
    private fun countDownStart(btnName: String?) {
        if (countdownSec <= 0) {
            binding.btnConfirm.text = btnName
            binding.btnConfirm.isEnabled = true
            // 倒计时结束，自动签署
            activity?.let { activity ->
                MallCommonApi.instance.wareHouseSignConsignProtocol(DepositProtocolSubscriber(activity, this, null))
            }
        } else {
            binding.btnConfirm.isEnabled = false
            binding.btnConfirm.text = "$btnName(${countdownSec}s)"
            delayOnLifecycle(1000L) { countDownStart(btnName) }
        }
        countdownSec --
    }

    override fun getThemeStyle() = 2131821109

    /**
     * Inflates without attaching and keeps the binding for initView and onResume.
     */
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? = LayoutDepositProtocolDialogBinding.inflate(inflater, container, false).also { binding = it }

    override fun setupWindow() {
        // Returns silently when the dialog has no window yet; otherwise the dialog takes the full
        // width and its content height.
        val window = dialog?.window ?: return
        val params = window.attributes
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.gravity = Gravity.BOTTOM
        window.attributes = params
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The model is read before delegating to super.onCreateView, so any view setup done there
        // sees it.
        arguments?.apply {
            model = getParcelable("model")
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // A web view is taken and attached on every resume and released on every pause, so the
        // page loads again after each pause and resume.
        activity?.let { activity ->
            webView = getWebView(activity).also {
                it.onResume()
                val url = model?.agreementUrl ?: ""
                it.loadUrl(url)
                SensorsDataAutoTrackHelper.loadUrl2(it, url)
            }
            binding.frameLayout.addView(webView)
        }
    }

    override fun onPause() {
        super.onPause()
        webView?.let { wv ->
            wv.onPause()
            releaseWebView(wv)
        }
    }

    /**
     * Fills WebViewPool the first time it is called. It then hands out the oldest pooled view
     * rebound to the activity, or builds a new one when the pool is empty.
     */
    private fun getWebView(activity: FragmentActivity): DuPoolWebView {
        val pool = WebViewPool.pool
        // Fills the pool once; skipped while the system WebView reports version 89.0.4389.90
        if (!WebViewPool.isInitialized) {
            val packageManager = WebViewPool.context.packageManager
            val currentTimeMillis = System.currentTimeMillis()
            // Tries three WebView provider packages in order. The first one found supplies the
            // version; if none is found, the version is null.
            val packageInfo: PackageInfo? = try {
                packageManager.getPackageInfo("com.google.android.webview", 0)
            } catch (e: Exception) {
                try {
                    packageManager.getPackageInfo("com.android.webview", 0)
                } catch (e1: Exception) {
                    try {
                        packageManager.getPackageInfo("com.mi.webkit.core", 0)
                    } catch (e2: Exception) {
                        Logger.tag("webview").d("could not found system webview version", null)
                        null
                    }
                }
            }
            val versionName = packageInfo?.versionName
            WebViewPool.userAgent = versionName
            if (versionName != null) {
                Logger.tag("WebViewPool").d("webview version is ${WebViewPool.userAgent}", null)
            }
            // If this check fails, isInitialized stays false, so the package lookup runs again on
            // the next call.
            if ("89.0.4389.90" != WebViewPool.userAgent) {
                Logger.tag("WebViewPool")
                    .d("webview version is ${System.currentTimeMillis() - currentTimeMillis}", null)
                // Each view wraps the pool's own context, so it can be rebound to an activity
                // later.
                repeat(2) {
                    pool.add(DuPoolWebView(MutableContextWrapper(WebViewPool.context)))
                }
                WebViewPool.isInitialized = true
                // Queued listeners run once, and the list is then cleared so they do not run
                // again.
                val initCallbacks = WebViewPool.callbacks
                for (listener in initCallbacks) {
                    listener.execute()
                }
                initCallbacks.clear()
            }
        }
        return if (pool.size > 0) {
            pool.removeAt(0).also {
                (it.context as MutableContextWrapper).baseContext = activity
                it.attachActivity(activity)
                Logger.tag("WebViewPool").d("getWebView in view pool", null)
            }
        } else {
            DuPoolWebView(MutableContextWrapper(WebViewPool.context)).also {
                it.attachActivity(activity)
                Logger.tag("WebViewPool").d("getWebView new object", null)
            }
        }
    }

    private fun releaseWebView(webView: DuPoolWebView) {
        // Points the wrapper back at the pool context so the view no longer refers to the
        // activity.
        if (webView.context != null && webView.context is MutableContextWrapper) {
            (webView.context as MutableContextWrapper).baseContext = WebViewPool.context
        }
        if (webView.parent != null && webView.parent is ViewGroup) {
            (webView.parent as ViewGroup).removeView(webView)
        }
        // The used view is destroyed rather than reused. A new view is added only while the pool
        // holds fewer than two.
        webView.stopLoading()
        webView.clearHistory()
        webView.destroy()
        WebViewPool.pool.let {
            if (it.size < 2) {
                it.add(DuPoolWebView(MutableContextWrapper(WebViewPool.context)))
            }
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
