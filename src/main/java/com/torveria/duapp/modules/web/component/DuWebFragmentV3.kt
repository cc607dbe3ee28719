package com.torveria.duapp.modules.web.component

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.melnetec.seller.R
import com.torveria.duapp.libs.smartlayout.DuSmartLayout
import com.torveria.duapp.modules.web.component.binding.bindingEvent
import com.torveria.duapp.modules.web.component.binding.bindingViews
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.content.Intent
import android.webkit.ValueCallback
import app.web.FileChooserCallback
import com.torveria.duapp.modules.imagepicker.helper.ImagePicker
import com.torveria.duapp.modules.web.util.FileChooserHolder
import app.webview.DefaultWebViewClient
import app.webview.PosterProvider
import com.torveria.duapp.common.ui.BaseFragment
import com.torveria.duapp.libs.web.JavaScriptBridge
import com.torveria.duapp.libs.web.WebViewWrapper
import com.torveria.duapp.libs.web.core.AbstractWebViewController
import com.torveria.duapp.modules.web.jockey.JockeyHandlerManager
import webfactory.WebViewControllerFactory
import app.web3.WebBridge
import app.web3.WebFragmentCallback
import app.web3.WebViewStub
import com.torveria.duapp.libs.web.JockeyRequestHandler
import com.torveria.duapp.libs.web.webservice.IDuWebViewComponent

/**
 * The web module's page: shows the url it is created with in a WebView. IWebService hands it out
 * (getWebFragment / createWebFragment) and callers put it in a container of their own; with
 * enableMaterialLoading it shows a progress indicator while a page loads. It is also the web
 * component (IDuWebViewComponent) that other screens host: headers go with every load. The page
 * reaches its bridge handlers (JockeyHandlerManager's, the host's onFragmentCreated ones and
 * registerBridge's) through the app's Jockey protocol: jockey:// urls that ForwardingWebViewClient
 * hands to the controller's dispatcher.
 */
class DuWebFragmentV3 : BaseFragment(), IDuWebViewComponent {

    var webView: WebView? = null
        private set

    private var loadingView: View? = null

    private var webListener: WebFragmentCallback? = null
    private var pageLoadListener: WebViewStub? = null
    private var navigationListener: WebBridge? = null
    private val headers = LinkedHashMap<String, String>()
    private val bridges = LinkedHashMap<String, JockeyRequestHandler>()
    /** The page's web controller, while its view exists. */
    var controller: AbstractWebViewController? = null
        private set
    private val jockeyHandlers = JockeyHandlerManager()
    private val webViewState = WebViewState()
    private val javaScriptBridge = JavaScriptBridge()
    /** The page's pending file input: the image picker's result (request 100) answers it. */
    private val fileChooser = FileChooserHolder().also { javaScriptBridge.handlers.add(FileChooserCallback(it)) }
    /** The host page's tracking points (point_* keys), kept with the page. */
    val eventPoints = HashMap<String, Any?>()
    private var alwaysLoadWhenResume = false
    private var autoPause = false
    private var resumedOnce = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        val materialLoading = arguments?.getBoolean(KEY_MATERIAL_LOADING, false) ?: false
        val loading = if (materialLoading) ProgressBar(context) else null
        // The program's web controller (system core): it hands the page's jockey: calls to the
        // handlers registered on it.
        val web = WebViewControllerFactory.create(requireActivity())
        web.attachActivity(requireActivity())
        web.initController()
        web.setWebViewClient(object : DefaultWebViewClient(requireActivity()) {
            override fun onPageStarted2(webView: WebViewWrapper, url: String, favicon: Bitmap?) {
                super.onPageStarted2(webView, url, favicon)
                loading?.visibility = View.VISIBLE
                pageLoadListener?.setUrl(url)
            }

            override fun onPageFinished2(webViewController: WebViewWrapper, url: String) {
                super.onPageFinished2(webViewController, url)
                loading?.visibility = View.GONE
            }
        })
        web.setWebChromeClient(object : PosterProvider() {
            override fun onProgressChanged(view: WebViewWrapper, newProgress: Int) {
                pageLoadListener?.setProgress(newProgress)
                // The page's progress bar (bindingViews: web_progressBar) follows the state's progress.
                webViewState.progressSubject.onNext(newProgress)
            }

            @Suppress("UNCHECKED_CAST")
            override fun onShowFileChooser2(filePathCallback: ValueCallback<*>?): Boolean {
                fileChooser.filePathCallback = filePathCallback as ValueCallback<Array<Uri>>?
                ImagePicker(requireActivity(), this@DuWebFragmentV3).newBuilder().setMaxCount(1).start(100)
                return true
            }
        })
        val coreWebView = web.coreView as WebView
        coreWebView.settings.javaScriptEnabled = true
        coreWebView.settings.domStorageEnabled = true
        // A page opened without cache (BrowserActivity's isNeedCache false) loads from the network.
        if (arguments?.getBoolean(KEY_NEED_CACHE, true) == false) {
            coreWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        }
        bridges.forEach { (name, handler) -> web.registerHandler(name, handler) }
        jockeyHandlers.registerHandlers(web, webViewState, this, javaScriptBridge, { webView?.url ?: arguments?.getString(KEY_URL).orEmpty() })
        web.lazyOnPreRender2()
        // The page's pull-to-refresh (off until the page's refreshEnable) and progress bar, which bindingViews binds.
        val smartLayout = DuSmartLayout(context).apply { id = R.id.smartLayout; setEnableRefresh(false) }
        smartLayout.addView(web.getView(), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(smartLayout, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { id = R.id.web_progressBar; visibility = View.GONE },
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        if (loading != null) {
            root.addView(loading, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        controller = web
        webView = coreWebView
        loadingView = loading
        webListener?.onFragmentCreated(web)
        val url = arguments?.getString(KEY_URL)
        if (!url.isNullOrEmpty()) {
            coreWebView.loadUrl(url, headers)
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = WebViewModel(webViewState)
        bindingViews(model, viewLifecycleOwner, view)
        controller?.let { bindingEvent(model, viewLifecycleOwner, it, WebComponentHolder()) }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        controller?.let { javaScriptBridge.onActivityResult(requestCode, resultCode, data, it) }
    }

    override fun onResume() {
        super.onResume()
        if (autoPause) webView?.onResume()
        // With alwaysLoadWhenResume the page loads again each time the host comes back.
        if (resumedOnce && alwaysLoadWhenResume) refreshPage()
        resumedOnce = true
    }

    override fun onPause() {
        if (autoPause) webView?.onPause()
        super.onPause()
    }

    /** The host's tracking points and start options (alwaysLoadWhenResume). */
    fun setExtraParams(eventPoints: Map<String, Any?>, startParams: Map<String, Any?>) {
        this.eventPoints.clear()
        this.eventPoints.putAll(eventPoints)
        alwaysLoadWhenResume = startParams["alwaysLoadWhenResume"] == true
    }

    /** Whether the WebView pauses (timers, media) while the page is not shown. */
    fun setAutoPause(autoPause: Boolean) {
        this.autoPause = autoPause
    }

    override fun setWebViewListener(listener: WebFragmentCallback?) {
        webListener = listener
    }

    /** Both maps' entries go out as request headers with every load; extraHeaders win on a clash. */
    override fun setHeaderParams(headers: HashMap<*, *>?, extraHeaders: HashMap<*, *>?) {
        this.headers.clear()
        for (map in listOf(headers, extraHeaders)) {
            map?.forEach { (key, value) ->
                if (key != null && value != null) this.headers[key.toString()] = value.toString()
            }
        }
    }

    override fun registerBridge(name: String, handler: JockeyRequestHandler) {
        bridges[name] = handler
        controller?.registerHandler(name, handler)
    }

    override fun getWebFragment(): DuWebFragmentV3 = this

    override fun refreshPage() {
        val web = webView ?: return
        val url = web.url ?: arguments?.getString(KEY_URL)
        if (url.isNullOrEmpty()) web.reload() else web.loadUrl(url, headers)
    }

    override fun clearWebCache() {
        webView?.clearCache(true)
    }

    override fun setPageLoadListener(webViewStub: WebViewStub?) {
        pageLoadListener = webViewStub
    }

    override fun setNavigationListener(webBridge: WebBridge?) {
        navigationListener = webBridge
    }

    /** Loads the page now when its view exists and has shown nothing yet; else it loads when the view is made. */
    fun markLoadEnabled() {
        val web = webView ?: return
        if (web.url == null) refreshPage()
    }

    /** The page is no longer one prepared ahead from the html cache: it loads from the network. */
    fun clearPreloadFlag() {
        arguments?.putBoolean(KEY_NEED_CACHE, false)
    }

    /** The page has no pull-to-refresh container (refreshPage reloads it), so there is nothing to switch. */
    override fun setRefreshEnabled(enabled: Boolean) {
    }

    override fun onDestroyView() {
        controller?.destroy()
        controller = null
        webView = null
        loadingView = null
        super.onDestroyView()
    }

    companion object {
        const val KEY_URL = "url"
        const val KEY_MATERIAL_LOADING = "enableMaterialLoading"
        const val KEY_NEED_CACHE = "isNeedCache"

        @JvmStatic
        @JvmOverloads
        fun newInstance(url: String?, enableMaterialLoading: Boolean = false, needCache: Boolean = true): DuWebFragmentV3 {
            val fragment = DuWebFragmentV3()
            fragment.arguments = Bundle().apply {
                putString(KEY_URL, url)
                putBoolean(KEY_MATERIAL_LOADING, enableMaterialLoading)
                putBoolean(KEY_NEED_CACHE, needCache)
            }
            return fragment
        }
    }
}
