/*
 * Supplies the stored WebView controller as the JsBridgeCallback each time it is invoked.
 */
package com.torveria.duapp.modules.web.jockey

import com.torveria.duapp.libs.web.JsBridgeCallback
import com.torveria.duapp.libs.web.core.AbstractWebViewController

/**
 * 返回当前的 WebView 控制器
 */
internal class JockeyHandlerManagerRegisterHandlers81(
    private val controller: AbstractWebViewController
) : Function0<JsBridgeCallback?> {
    override fun invoke(): JsBridgeCallback {
        return controller
    }
}
