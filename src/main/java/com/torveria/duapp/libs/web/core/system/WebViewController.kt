/*
 * Drives the platform WebView as the system web core. It takes a SystemWebView from WebViewPool2
 * or builds one, mounts it in coreContainer and wraps caller handlers in forwarding clients.
 * initController applies settings, cookies and default clients, and may add an indicator bar;
 * releaseController destroys the view and tops the pool back up. Caller handlers are kept
 * separately, so the getters return what was passed in rather than the wrapping clients.
 */
package com.torveria.duapp.libs.web.core.system

import android.content.Context
import android.content.MutableContextWrapper
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import com.melnetec.seller.R
import com.torveria.duapp.libs.web.IWebSettingsManager
import com.torveria.duapp.libs.web.WebChromeHandler
import com.torveria.duapp.libs.web.WebViewClientHandler
import com.torveria.duapp.libs.web.WebViewController2
import com.torveria.duapp.libs.web.core.AbstractWebViewController
import com.torveria.duapp.libs.web.core.CoreWebView
import com.torveria.duapp.libs.web.core.WebCoreType
import com.torveria.duapp.modules.financialstagesdk.ui.adapter.AgreementClickListener
import app.debug.EnvFlags
import app.webclient.CustomChromeClient
import app.webclient.ForwardingWebViewClient
import app.webclient.PrepareHook
import app.webclient.RendererPolicyUtils
import app.webclient.WebSettingsConfigurator
import app.web.pool.WebViewPool2
import app.webview.DefaultWebViewClient
import app.webview.PosterProvider

class WebViewController(context: Context) : AbstractWebViewController(context) {
    /**
     * Holds the raw handlers last passed to the setters. initController's default clients do not
     * touch them, so the getters stay null until a setter runs.
     */
    private var chromeClientCallback: WebChromeHandler? = null
    private var webViewClientCallback: WebViewClientHandler? = null

    // 优先复用池中的 WebView，否则新建
    @JvmField
    internal val systemWebView = WebViewPool2.views.removeFirstOrNull()?.also {
        (it.context as MutableContextWrapper).setBaseContext(contextWrapper)
    } ?: SystemWebView(contextWrapper)

    /**
     * Bound to the view chosen above, whether pooled or new; a pooled view first has its
     * MutableContextWrapper rebased onto this controller's contextWrapper.
     */
    private val settingsManager = WebSettingsConfigurator(systemWebView)

    init {
        coreContainer.addView(systemWebView)
    }

    override fun getWebCoreType(): WebCoreType = WebCoreType.SystemWebView

    override fun getController(): WebViewController2 {
        return systemWebView
    }

    override fun getSettingsManager(): IWebSettingsManager {
        return settingsManager
    }

    override fun getWebChromeClient(): WebChromeHandler? {
        return chromeClientCallback
    }

    override fun setWebChromeClient(client: WebChromeHandler?) {
        chromeClientCallback = client
        val coreClient = CustomChromeClient(this, this, client)
        systemWebView.webChromeClient = coreClient
    }

    override fun getWebViewClient(): WebViewClientHandler? {
        return webViewClientCallback
    }

    override fun setWebViewClient(client: WebViewClientHandler?) {
        webViewClientCallback = client
        // Replaces whatever client initController installed, so the order of calls decides which
        // handler is active.
        val coreClient = ForwardingWebViewClient(this, jockeyDispatcher, client)
        systemWebView.webViewClient = coreClient
    }

    override val coreView: View
        get() = systemWebView

    override fun getCoreWebView(): CoreWebView {
        return systemWebView
    }

    override fun setDownloadListener(listener: DownloadListener?) {
        // Calls made after destruction are dropped rather than reaching the destroyed view.
        if (!isDestroyed()) {
            systemWebView.setDownloadListener(listener)
        }
    }

    override fun initController() {
        super.initController()
        systemWebView.settings.apply {
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            cacheMode = WebSettings.LOAD_DEFAULT
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        }
        CookieManager.getInstance().setAcceptThirdPartyCookies(systemWebView, true)

        // Defaults let the view work without setWebViewClient or setWebChromeClient; a later
        // setter call overwrites them.
        systemWebView.webViewClient = ForwardingWebViewClient(this, jockeyDispatcher, DefaultWebViewClient(contextWrapper))
        systemWebView.webChromeClient = CustomChromeClient(this, this, PosterProvider(0))
        // Debugging and the indicator layout apply only when PrepareHook.ready; the close button
        // gets an AgreementClickListener bound to the container and the inflated layout.
        if (PrepareHook.ready) {
            if (EnvFlags.enabled) {
                WebView.setWebContentsDebuggingEnabled(true)
            }
            coreContainer.let {
                val layout = LayoutInflater.from(it.context).inflate(2131494149, it, false)
                it.addView(layout)
                layout.findViewById<TextView>(R.id.new_web_indicator).run {
                    setText(2131757937)
                }
                layout.findViewById<Button>(R.id.new_web_close).run {
                    setOnClickListener(
                        AgreementClickListener(
                            1,
                            it,
                            layout
                        )
                    )
                }
            }
        }
    }

    override fun recycle() {
        // Only applies the renderer policy, and only on API 26 and above; otherwise it does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) RendererPolicyUtils.applyRendererPolicy(systemWebView)
    }

    override fun releaseController() {
        super.releaseController()
        systemWebView.run {
            webChromeClient = null
            coreContainer.removeView(this)
            // The view is destroyed, not pooled; the pool is refilled with a fresh view instead.
            destroy()
            // 池中不足两个时预创建一个新的 WebView
            if (WebViewPool2.views.size < 2) {
                // The new view wraps the application context in a MutableContextWrapper so the
                // next controller can rebase it. With an empty pool, one release leaves one spare,
                // and the size check keeps the pool at two or fewer.
                WebViewPool2.views.add(SystemWebView(MutableContextWrapper(context.applicationContext)))
            }
        }
    }
}
