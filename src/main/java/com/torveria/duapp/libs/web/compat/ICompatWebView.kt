package com.torveria.duapp.libs.web.compat

import android.view.View
import android.webkit.DownloadListener
import android.webkit.ValueCallback
import com.torveria.duapp.libs.web.core.WebCoreType

/**
 * 兼容各个webView接口差异
 */
@Deprecated("使用 IWebViewController")
interface ICompatWebView {

    fun destroy()

    /**
     * resultCallback may be null when the script's result is not needed.
     */
    fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?)

    fun resume()

    fun pause()

    fun canGoBack(): Boolean

    fun clearHistory()

    fun stopLoading()

    fun loadUrl(url: String)

    fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>)

    /**
     * Only data is required; baseUrl, mimeType, encoding and failUrl may all be null.
     */
    fun loadDataWithBaseURL(baseUrl: String?, data: String, mimeType: String?, encoding: String?, failUrl: String?)

    fun reload()

    fun setHorizontalNotNested(enable: Boolean)

    fun getProgress(): Int

    fun getScrollY(): Int

    fun setScrollY(scrollY: Int)

    fun getUrl(): String?

    fun getTitle(): String?

    fun setDownloadListener(listener: DownloadListener?)

    fun goBack()

    fun getCoreView(): View

    fun getWebCoreType(): WebCoreType

    /**
     * View to place in a layout. In AbstractWebViewController this is the wrapping container
     * rather than the engine view.
     */
    fun getView(): View

}
