/*
 * Shows a web page, whose address comes from the fragment arguments, in a full-screen dialog with
 * a transparent window background. onCreateViewBinding inflates a frame layout. initView puts the
 * web component's fragment into that layout, registers a page bridge handler and a key listener,
 * and stores the web view once it exists. setupWindow stretches the window and applies the status
 * bar flags.
 */
package com.torveria.duapp.modules.du_mall_common.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.libs.web.webservice.IDuWebViewComponent
import com.torveria.duapp.modules.du_mall_common.databinding.DialogMallFullScreenWebBinding
import app.display.StatusBarUtils
import app.router.ServiceLocator
import app.web3.WebFragmentCallback
import webview.LegacyWebView

class MallFullScreenWebDialog : BaseDialogFragment() {

    /**
     * Is null when there are no arguments or no string under that key; it is read once, on first
     * use.
     */
    private val url by lazy { arguments?.getString("KEY_DATA") }
    /**
     * Stays null until the web component reports that its fragment has been created.
     */
    @JvmField
    var webPage: LegacyWebView? = null

    /**
     * Is built lazily from the url on first access, so every call in initView uses the same
     * component.
     */
    private val webViewComponent: IDuWebViewComponent by lazy {
        ServiceLocator.getWebService().createDuWebViewComponent(url)
    }

    override fun getThemeStyle(): Int {
        return 2131820986
    }


    override fun initView(view: View?) {
        // commitAllowingStateLoss avoids an exception when state is already saved, but the
        // transaction may then be lost on restore.
        childFragmentManager.beginTransaction()
                .replace(R.id.frameLayout, webViewComponent.getWebFragment(), "MallFullScreenWebDialog")
                .commitAllowingStateLoss()
        webViewComponent.refreshPage()
        // A page call to "finishedPage" reaches a handler that holds this dialog.
        webViewComponent.registerBridge("finishedPage", MallFullScreenWebDismissCallback(this))
        webViewComponent.setWebViewListener(object : WebFragmentCallback {
            override fun setVisibleToUser(isVisibleToUser: Boolean) {}

            override fun onFragmentCreated(webView: LegacyWebView) {
                webPage = webView
            }
        })
        // If there is no dialog, no key listener is set.
        dialog?.setOnKeyListener(MallFullScreenWebKeyListener(this))
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        val view = inflater.inflate(2131493255, container, false)
        // Throws, naming the missing ID, instead of building a binding without the frame layout.
        val layout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frameLayout)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.frameLayout)
            )
        // The inflated root must itself be a FrameLayout, or this cast throws.
        return DialogMallFullScreenWebBinding(view as FrameLayout, layout)
    }

    override fun setupWindow() {
        dialog?.window?.let { window ->
            val lp = window.attributes

            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            // The changed attributes only take effect once they are assigned back to the window.
            window.attributes = lp
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            StatusBarUtil.applyTranslucentFlags(window)
            StatusBarUtils.setStatusBarDarkMode(window, true, true)
        }
    }
}
