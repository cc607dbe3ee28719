package com.torveria.duapp.libs.web.core

/** Which engine renders a page: the system WebView, or the UC core with its own core type. */
sealed class WebCoreType {
    object SystemWebView : WebCoreType() {
        override fun toString(): String = "SystemWebView"
    }

    data class UcCore(val coreType: Int) : WebCoreType()
}
