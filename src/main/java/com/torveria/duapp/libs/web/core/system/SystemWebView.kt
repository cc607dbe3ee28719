/*
 * A NestedWebView that is itself the CoreWebView and WebViewController2 used by the system-core
 * controller, which pools and reuses instances.
 */
package com.torveria.duapp.libs.web.core.system

import android.content.Context
import com.torveria.duapp.libs.web.ScrollChangedObserver
import com.torveria.duapp.libs.web.TouchEventInterceptor
import com.torveria.duapp.libs.web.WebViewController2
import com.torveria.duapp.libs.web.core.CoreWebView
import com.torveria.duapp.libs.web.view.NestedWebView
import webview2.RenderGoneWebViewClient

class SystemWebView(context: Context) : NestedWebView(context), CoreWebView, WebViewController2 {
    init {
        // Gives every new instance, including ones waiting in the pool, a RenderGoneWebViewClient
        // until a controller installs its own client.
        webViewClient = RenderGoneWebViewClient()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
    }

    override fun setDispatchTouchEventInterceptor(interceptor: TouchEventInterceptor) {
        super.setDispatchTouchEventInterceptor(interceptor)
    }

    override fun setOnScrollChangedObserver(observer: ScrollChangedObserver) {}
}
