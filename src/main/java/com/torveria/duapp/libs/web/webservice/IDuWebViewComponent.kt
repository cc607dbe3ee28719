/*
 * Declares what a web view component offers its host. This covers setting listeners and common
 * header params, registering named Jockey request handlers and exposing its DuWebFragmentV3. It
 * also covers refreshing the page, clearing the web cache and turning refresh on or off, plus an
 * enum of the layout kinds a web view can take.
 */
package com.torveria.duapp.libs.web.webservice

import app.web3.WebBridge
import app.web3.WebFragmentCallback
import app.web3.WebViewStub
import com.torveria.duapp.libs.web.JockeyRequestHandler
import com.torveria.duapp.modules.web.component.DuWebFragmentV3

interface IDuWebViewComponent {
    /**
     * 设置 WebView 监听器
     */
    fun setWebViewListener(listener: WebFragmentCallback?)
    /**
     * 设置公参
     */
    fun setHeaderParams(headers: HashMap<*, *>?, extraHeaders: HashMap<*, *>?)

    /**
     * 注册JockeyJs-Router
     */
    fun registerBridge(name: String, handler: JockeyRequestHandler)

    /**
     * WebView 类型
     */
    enum class WebViewLayoutType {
        /**
         * 默认
         */
        TYPE_DEFAULT,

        /**
         * 半屏
         */
        TYPE_HALF_SCREEN,

        /**
         * 沉浸式
         */
        TYPE_IMMERSIVE
    }

    /**
     * Gives the host access to the fragment that backs this component.
     */
    fun getWebFragment(): DuWebFragmentV3

    fun refreshPage()

    fun clearWebCache()

    fun setPageLoadListener(webViewStub: WebViewStub?)

    fun setNavigationListener(webBridge: WebBridge?)

    fun setRefreshEnabled(enabled: Boolean)


}
