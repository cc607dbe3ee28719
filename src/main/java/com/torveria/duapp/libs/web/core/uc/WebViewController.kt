/*
 * Runs the UC engine as the web core. It obtains a UCWebView from UCWebViewPool, mounts it in
 * coreContainer and exposes it through a UcWebViewAdapter, a UcWebSettingsManager and UC-specific
 * client wrappers. initController applies settings and default clients, adding an indicator when
 * the UC engine is ready; releaseController returns the view to the pool instead of destroying it.
 */
package com.torveria.duapp.libs.web.core.uc

import android.content.Context
import android.view.View
import android.webkit.DownloadListener
import com.torveria.duapp.libs.web.IWebSettingsManager
import com.torveria.duapp.libs.web.WebChromeHandler
import com.torveria.duapp.libs.web.WebViewClientHandler
import com.torveria.duapp.libs.web.WebViewController2
import com.torveria.duapp.libs.web.core.AbstractWebViewController
import com.torveria.duapp.libs.web.core.CoreWebView
import com.torveria.duapp.libs.web.core.WebCoreType
import com.torveria.duapp.libs.web.core.uc.ui.UCWebView
import com.uc.webview.export.CookieManager
import com.uc.webview.export.WebSettings
import com.uc.webview.export.WebView
import app.webview.download.DownloadListenerFactory
import ui.holder.WebIndicatorHelper
import webview3.UCWebViewPool
import app.web.uc.UcChromeClient
import app.web.uc.UcWebSettingsManager
import app.web.uc.UcWebViewAdapter
import app.web.uc.UcWebViewClient
import app.web.uc.WebEngineUtil
import app.webview.DefaultWebViewClient
import app.webview.PosterProvider

/**
 * UC 浏览器内核实现
 */
class WebViewController(context: Context) : AbstractWebViewController(context) {
    private var chromeClientCallback: WebChromeHandler? = null
    private var webViewClientCallback: WebViewClientHandler? = null

    /**
     * Obtained from the pool with this controller's contextWrapper and handed back by
     * releaseController; the casts below assume it is also a UC WebView and an Android View.
     */
    private val ucWebView: UCWebView = UCWebViewPool.obtain(contextWrapper)

    private val settingsManager = UcWebSettingsManager(ucWebView as WebView)

    private val viewWrapper = UcWebViewAdapter(ucWebView)

    init {
        coreContainer.addView(ucWebView as View)
    }

    /**
     * Carries the view's current core type inside the UcCore result.
     */
    override fun getWebCoreType(): WebCoreType = WebCoreType.UcCore(ucWebView.currentViewCoreType)

    override fun getController(): WebViewController2 {
        return viewWrapper
    }

    override fun getSettingsManager(): IWebSettingsManager {
        return settingsManager
    }

    override fun getWebChromeClient(): WebChromeHandler? {
        return chromeClientCallback
    }

    override fun setWebChromeClient(client: WebChromeHandler?) {
        chromeClientCallback = client
        val coreClient = UcChromeClient(this, client)
        ucWebView.webChromeClient = coreClient
    }

    override fun getWebViewClient(): WebViewClientHandler? {
        return webViewClientCallback
    }

    override fun setWebViewClient(client: WebViewClientHandler?) {
        webViewClientCallback = client
        val coreClient = UcWebViewClient(this, client)
        ucWebView.webViewClient = coreClient
    }

    /**
     * Returns the engine's inner view, not ucWebView itself, although ucWebView is what
     * coreContainer holds.
     */
    override val coreView: View
        get() = ucWebView.coreView

    override fun getCoreWebView(): CoreWebView {
        return ucWebView
    }

    override fun setDownloadListener(listener: DownloadListener?) {
        if(!isDestroyed()) {
            // The passed listener itself is never installed: a non-null argument installs a new
            // listener from DownloadListenerFactory, and null clears it.
            ucWebView.setDownloadListener(listener?.let {
                DownloadListenerFactory.create()
            })
        }
    }

    override fun initController() {
        super.initController()
        applySettings()
        // 设置 WebViewClient 和 WebChromeClient
        ucWebView.webViewClient = UcWebViewClient(this, DefaultWebViewClient(contextWrapper))
        ucWebView.webChromeClient = UcChromeClient(this, PosterProvider())

        // Without a ready UC engine no indicator is added, but the settings and clients above
        // still apply.
        if (WebEngineUtil.isUcReady()) {
            coreContainer.let {
                WebIndicatorHelper.addWebIndicator(it)
            }
        }
    }

    override fun recycle() {
    }

    override fun releaseController() {
        super.releaseController()
        ucWebView.run {
            webChromeClient = null
            coreContainer.removeView(this as View)
            // Only the chrome client is cleared before the view goes back to the pool; the web
            // view client set earlier stays attached.
            UCWebViewPool.recycle(this)
        }
    }

    /**
     * Applies the same settings and third-party cookie policy as the system core, through the UC
     * WebSettings and CookieManager.
     */
    private fun applySettings() {
        ucWebView.settings.run {
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            cacheMode = WebSettings.LOAD_DEFAULT
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        }
        CookieManager.getInstance().setAcceptThirdPartyCookies(ucWebView as WebView, true)
    }
}
