/*
 * Passes the page's "enable" flag to the component's loadingSubject as a boolean.
 */
package com.torveria.duapp.modules.web.jockey

import android.content.Context
import com.torveria.duapp.libs.web.JockeyRequestHandler
import com.torveria.duapp.modules.web.component.WebViewState

/**
 * 将页面传入的 enable 开关转发给组件
 */
class KeyboardEnableHandler(val component: WebViewState) :
    JockeyRequestHandler {

    override fun handleRequest(
        context: Context?,
        command: MutableMap<Any?, Any?>
    ): MutableMap<Any?, Any?> {
        // Only an exact "1" counts as true; a missing key becomes "null", and "true" or 1.5 are
        // both false.
        val showKeyboardResult = "1" == command["enable"].toString()
        component.loadingSubject.onNext(showKeyboardResult)
        return command
    }
}
