package com.torveria.duapp.modules.web.component

import com.torveria.duapp.libs.web.WebViewWrapper

internal class InitWebViewControllerLambda(val controller: WebViewWrapper) : Function1<String, Unit> {
    // Appends the value to the user agent unless it is already part of it
    override fun invoke(uaRegex: String) {
        val s = controller.settingsManager
        val userAgent = s.getUserAgent()
        // The contains check stops repeated calls from appending the same text twice; nothing is
        // inserted between the two parts.
        if (!userAgent.contains(uaRegex)) {
            s.setUserAgent(userAgent + uaRegex)
        }
    }
}
