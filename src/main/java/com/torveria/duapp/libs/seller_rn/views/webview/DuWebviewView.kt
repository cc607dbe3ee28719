/*
 * Hosts a web page inside a React Native view by placing a fragment from the web service into this
 * FrameLayout and relaying that page's events to three callbacks. loadUrl swaps in a new fragment
 * under a tag built from the view id, and removeFragment tears it down and clears the load state.
 * pendingUrl outlives removal, so a detach drops the page and the next attach reloads it.
 */
package com.torveria.duapp.libs.seller_rn.views.webview

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import app.router.ServiceLocator
import app.web3.WebBridge
import app.web3.WebViewStub

import com.facebook.react.uimanager.ThemedReactContext
import com.torveria.duapp.libs.web.compat.ICompatWebView
import com.torveria.duapp.libs.web.webservice.IDuWebViewComponent

@SuppressLint("ViewConstructor")
class DuWebviewView(val reactContext: ThemedReactContext) : FrameLayout(reactContext) {

    var webViewComponent: IDuWebViewComponent? = null
    var fragment: Fragment? = null
    var fragmentTag: String? = null
    var loadedUrl: String? = null
    /**
     * Kept by removeFragment, so onAttachedToWindow can reload the last requested URL.
     */
    var pendingUrl: String? = null
    var loaded = false
    var disposed = false

    var onLoadStart: ((String) -> Unit)? = null
    var onLoadEnd: ((String) -> Unit)? = null
    var onError: ((Int, String, String) -> Unit)? = null

    /**
     * A null URL on start or end is dropped; an error with no code is reported as
     * WebViewClient.ERROR_UNKNOWN, with empty strings for missing text.
     */
    val webViewListener: WebBridge = object : WebBridge() {
        override fun attachWebView(webview: ICompatWebView?, url: String?) {
            val startUrl = url ?: return
            onLoadStart?.invoke(startUrl)
        }

        override fun injectScript(webview: ICompatWebView?, url: String?) {
            val endUrl = url ?: return
            onLoadEnd?.invoke(endUrl)
        }

        override fun reportError(errorCode: Int?, description: String?, failingUrl: String?) {
            onError?.invoke(errorCode ?: WebViewClient.ERROR_UNKNOWN, description.orEmpty(), failingUrl.orEmpty())
        }
    }

    val progressListener: WebViewStub = object : WebViewStub() {
        override fun setProgress(newProgress: Int) {
            // Progress under 100 is ignored; at 100, load end is reported for loadedUrl unless it
            // has been cleared.
            if (newProgress < 100) return
            val url = loadedUrl ?: return
            onLoadEnd?.invoke(url)
        }
    }

    init {
        // loadUrl uses this id both as the fragment container and in the fragment tag.
        id = View.generateViewId()
    }

    fun loadUrl(url: String) {
        val activity = reactContext.currentActivity as? FragmentActivity ?: return
        if (disposed || url.isBlank()) return

        // The old fragment goes first, so a missing web service below leaves the view empty.
        removeFragment()

        val webService = ServiceLocator.getWebService() ?: return
        val newFragment = webService.createWebFragment(url, true).apply {
            refreshPage()
            markLoadEnabled()
            setRefreshEnabled(false)
            clearPreloadFlag()
            setNavigationListener(webViewListener)
            setPageLoadListener(progressListener)
        }
        // For example, id 42 gives rn_du_web_42, which lets removeFragment find the fragment
        // again.
        val tag = "rn_du_web_$id"
        // Committing now puts the fragment in place before the fields below are set, and allowing
        // state loss lets this run after the activity has saved its state.
        activity.supportFragmentManager
            .beginTransaction()
            .replace(id, newFragment, tag)
            .commitNowAllowingStateLoss()

        fragment = newFragment
        fragmentTag = tag
        loadedUrl = url
        pendingUrl = url
        loaded = true
    }

    fun removeFragment() {
        loaded = false
        val activity = reactContext.currentActivity as? FragmentActivity
        val tag = fragmentTag
        // Falls back to a tag lookup when the fragment field is empty; removal below needs the
        // fragment added and the activity alive. pendingUrl is left set.
        val existing = fragment ?: if (tag != null && activity != null) {
            activity.supportFragmentManager.findFragmentByTag(tag)
        } else {
            null
        }
        if (activity != null && existing != null && existing.isAdded && !activity.isDestroyed) {
            activity.supportFragmentManager.beginTransaction().remove(existing).commitNowAllowingStateLoss()
        }
        fragment = null
        fragmentTag = null
        loadedUrl = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        pendingUrl?.let { loadUrl(it) }
    }

    override fun onDetachedFromWindow() {
        removeFragment()
        super.onDetachedFromWindow()
    }

    // 不拦截触摸事件，交给子视图处理。
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false
}
