package com.torveria.duapp.libs.web

import app.log2.AppLogger
import java.util.WeakHashMap

/**
 * Keeps the last URL each web view controller loaded (AbstractWebViewController reports every load
 * that goes ahead), so a page can be told apart from the one it replaced.
 */
object UrlLoadTracker {
    private val lastUrls = WeakHashMap<Any, String?>()

    @JvmStatic
    fun onLoadUrl(controller: Any, url: String?) {
        val previous = synchronized(lastUrls) { lastUrls.put(controller, url) }
        AppLogger.tag("du-web-frg").d("loadUrl $url (was $previous)")
    }

    @JvmStatic
    fun lastUrl(controller: Any): String? = synchronized(lastUrls) { lastUrls[controller] }
}
