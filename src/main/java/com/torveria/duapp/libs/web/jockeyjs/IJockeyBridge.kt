package com.torveria.duapp.libs.web.jockeyjs

import android.webkit.ValueCallback

/**
 * What a Jockey router sends scripts through: a web view (DuWebview, DuPoolWebView) or a web view
 * controller. JockeyRouter.trigger uses evaluateJavascript or loadUrl("javascript:...").
 */
interface IJockeyBridge {
    fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?)

    fun loadUrl(url: String)
}
