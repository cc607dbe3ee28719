package com.torveria.duapp.libs.web.jockeyjs

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.URI

/**
 * The web view's client while a Jockey router is set: jockey:// loads go to the router, every
 * other call to the delegate (the view's own client, set through setDelegate).
 */
class JockeyWebViewClient(private val client: JockeyBridgeClient) : WebViewClient() {

    private var delegate: WebViewClient? = null

    fun setDelegate(delegate: WebViewClient?) {
        this.delegate = delegate
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (url.startsWith("jockey:")) {
            try {
                client.processUri(view as? IJockeyBridge, URI(url))
            } catch (e: Exception) {
                if (client.errorListener != null) e.printStackTrace()
            }
            return true
        }
        @Suppress("DEPRECATION")
        return delegate?.shouldOverrideUrlLoading(view, url) ?: false
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        @Suppress("DEPRECATION")
        return shouldOverrideUrlLoading(view, request.url.toString())
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        delegate?.onPageStarted(view, url, favicon) ?: super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        delegate?.onPageFinished(view, url) ?: super.onPageFinished(view, url)
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        return delegate?.shouldInterceptRequest(view, request) ?: super.shouldInterceptRequest(view, request)
    }
}
