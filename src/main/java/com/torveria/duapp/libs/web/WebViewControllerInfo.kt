/*
 * Value record that pairs a controller, kept typed as WebViewWrapper, with how it was built.
 * Equality and hash use both fields, so one controller recorded as PRELOAD and again as NORMAL
 * gives two unequal records.
 */
package com.torveria.duapp.libs.web

import com.torveria.duapp.libs.web.core.AbstractWebViewController

class WebViewControllerInfo(
    controller: AbstractWebViewController,
    val type: WebViewBuildType,
) {

    val controller: WebViewWrapper = controller

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebViewControllerInfo) return false

        if (controller != other.controller) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = controller.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "WebViewControllerInfo(controller=$controller, type=$type)"
    }

}
