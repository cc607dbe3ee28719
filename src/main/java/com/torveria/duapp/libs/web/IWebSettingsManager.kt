/*
 * Settings contract that does not depend on one web engine. Most setters take no argument and each
 * applies one fixed setting, while the user agent and the render priority carry values.
 * AbstractWebViewController applies ten of the setters plus the user agent.
 */
package com.torveria.duapp.libs.web

interface IWebSettingsManager {

    fun setDomStorageEnabled()

    fun setDatabaseEnabled()

    fun setAllowFileAccess()

    fun setLoadWithOverviewMode()

    fun setUserAgent(userAgent: String)

    fun getUserAgent(): String

    fun setJavaScriptEnabled()

    fun setUseWideViewPort()

    fun setBuiltInZoomControls()

    fun setCacheEnabled()

    fun setRenderPriority(priority: RenderPriority)

    fun setMixedContentMode()

    fun setSupportZoom()

    fun setAllowContentAccess()

    fun setDisplayZoomControls()

    enum class RenderPriority {
        NORMAL, HIGH, LOW
    }
}
