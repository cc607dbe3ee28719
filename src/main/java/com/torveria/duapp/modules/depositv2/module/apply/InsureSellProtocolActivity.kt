/*
 * Shows a protocol page in a web view with agree and disagree buttons. ARouter injects
 * protocolUrl, and createViewBinding inflates the layout and stores the binding that initData then
 * fills, so the binding must exist before initData runs or the lateinit access throws. initData
 * labels and disables both buttons and, only when a URL is present, builds the web controller,
 * loads the URL and sets the click handlers. The lifecycle callbacks forward pause, resume and
 * destroy to that controller.
 */
package com.torveria.duapp.modules.depositv2.module.apply

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.libs.web.core.AbstractWebViewController
import com.torveria.duapp.modules.deposit.databinding.DepositActivitySellProtocolShowBinding
import com.torveria.duapp.modules.depositv2.http.DepositRequests
import webview.WebViewBuilder
import ui.holder.SecondaryTaskHolder

@Route(path = "/deposit/InsureSellProtocolPageV2")
class InsureSellProtocolActivity : BaseLeftBackActivity() {

    @Autowired
    @JvmField
    var protocolUrl: String? = null

    lateinit var binding: DepositActivitySellProtocolShowBinding
    /**
     * Stays null when no URL was given, and each lifecycle callback uses it null-safely.
     */
    var webController: AbstractWebViewController? = null
    @JvmField
    var countDownTimer: CountDownTimer? = null

    override fun onDestroy() {
        webController?.destroy()

        // Cancels any timer set on this field and drops the reference.
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
        countDownTimer = null

        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        webController?.pause()
    }

    override fun initData() {
        binding.apply {
            // Both buttons stay disabled while the countdown runs
            firstTextView.text =
                String.format(resources.getString(2131757448), 3)

            firstTextView.isEnabled = false
            secondTextView.isEnabled = false

            // Without a URL the remaining setup is skipped, leaving both buttons disabled with no
            // click handlers and no web view added.
            if (protocolUrl == null) return@apply
            // The controller is built and attached to this activity before its view goes into the
            // frame and the URL loads.
            val controller = WebViewBuilder.buildFromNew(this@InsureSellProtocolActivity)
            SecondaryTaskHolder.secondaryTask?.logMessage("WebViewBuilder", "buildFromNew()")
            controller.attachActivity(this@InsureSellProtocolActivity)
            controller.lazyOnPreRender2()
            webController = controller
            frameLayout.addView(controller.getView())
            protocolUrl?.apply{
                webController?.loadUrl(this)
            }

            // The bridge and both clients are set only after loadUrl has been called.
            webController?.addJavascriptBridge(this@InsureSellProtocolActivity, "dwBridge")
            webController?.setWebViewClient(ProtocolWebViewClient(this@InsureSellProtocolActivity))
            webController?.setWebChromeClient(ProtocolChromeClient(this@InsureSellProtocolActivity))
            firstTextView.setDefaultClickListener {
                // Agreeing calls agreeConsign with 10001 and a ProtocolFinishCallback built from
                // this activity.
                DepositRequests.agreeConsign(
                    10001, ProtocolFinishCallback(this@InsureSellProtocolActivity, this@InsureSellProtocolActivity)
                )
            }
            secondTextView.setDefaultClickListener {
                finish()
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // Inflated unattached regardless of attachToParent, and the root must be a LinearLayout or
        // the cast below fails.
        val view = inflater.inflate(2131493130, parent, false)
        // Tracks the ID being checked so the exception names the first missing child; if tvAgree
        // exists but tvDisagree does not, the message names tvDisagree.
        var missingId = R.id.tvAgree
        val firstTextView = ViewBindings.findChildViewById<TextView>(view, R.id.tvAgree)
        if (firstTextView != null) {
            missingId = R.id.tvDisagree
            val secondTextView = ViewBindings.findChildViewById<TextView>(view, R.id.tvDisagree)
            if (secondTextView != null) {
                missingId = R.id.wvProtocol
                val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.wvProtocol)
                if (frameLayout != null) {
                    return DepositActivitySellProtocolShowBinding(
                        frameLayout,
                        view as LinearLayout,
                        firstTextView,
                        secondTextView
                    ).also {
                        binding = it
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onResume() {
        super.onResume()
        // Does nothing when no URL created a controller.
        webController?.resume()

    }


}
