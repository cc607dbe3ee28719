/*
 * Records how a controller was built, and WebViewControllerInfo equality includes it.
 */
package com.torveria.duapp.libs.web

enum class WebViewBuildType {
    /**
     * 预加载的实例
     */
    PRELOAD,

    /**
     * 新创建的实例
     */
    NORMAL
}
