/*
 * Holds process-wide web view state: an initialized flag, a pool of pooled web views, a lazily
 * built user agent string and a list of callbacks. Its context is the application context,
 * resolved on first use.
 */
package com.torveria.duapp.common.manager

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import com.torveria.duapp.common.utils.AppVersionInfo
import com.torveria.duapp.libs.web.view.DuPoolWebView
import com.torveria.duapp.libs.widgetcollect.WidgetGlobal
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

/**
 * WebView 池管理
 */
@SuppressLint("StaticFieldLeak")
object WebViewPool {

    private var initialized = false

    /** Whether the pool has made its first web views. */
    var isInitialized: Boolean
        get() = initialized
        set(value) {
            initialized = value
        }

    /**
     * Read lazily, so WidgetGlobal.application only needs to be set before the first access.
     */
    private val contextLazy: Lazy<Context> = lazy { WidgetGlobal.application.applicationContext }

    val context: Context
        get() = contextLazy.value

    /**
     * Iteration works on a snapshot, so adding or removing views during a loop does not throw.
     */
    val pool = CopyOnWriteArrayList<DuPoolWebView>()

    @Volatile
    private var lastUserAgent: String? = null

    private val localWebUaLazy: Lazy<String> = lazy {
        // A model reported as unknown in any case becomes empty; the full string is built once, on
        // first read, and embeds the release twice and the app version name.
        Build.MODEL.let { model ->
            if ("unknown".equals(model, ignoreCase = true)) {
                ""
            } else {
                model
            }
        }.let { model ->
            val release = Build.VERSION.RELEASE
            "Mozilla/5.0 (Linux; Android $release; $model Build/${Build.DISPLAY}; wv) " +
                    "AppleWebKit/537.36 (KHTML, like Gecko) " +
                    "Version/4.0 Chrome/96.0.4664.61 " +
                    "Mobile Safari/537.36/DuSellerApp/${AppVersionInfo.getVersionName(context)}" +
                    "(android;$release)"
        }
    }

    var userAgent: String? = ""

    val callbacks =
        ArrayList<Callback2>()

    interface Callback2 {
        fun execute()
    }
}
