package webview2

import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The client every new or pooled SystemWebView gets before a controller installs its own: when the
 * renderer is gone it reports the event as handled, so the app process is not killed with it.
 */
open class RenderGoneWebViewClient : WebViewClient() {
    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean = true
}
