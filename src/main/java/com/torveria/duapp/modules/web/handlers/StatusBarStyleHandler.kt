/*
 * Switches the status bar icons between dark and light in response to a page request. A "style" of
 * 1, or one that cannot be read as a number, asks for dark icons, and any other number asks for
 * light ones. On API 30 and above this goes through WindowInsetsController, and below that through
 * the status bar helpers. The parameters are returned unchanged.
 */
package com.torveria.duapp.modules.web.handlers

import android.app.Activity
import android.content.Context
import android.view.WindowInsetsController
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.libs.web.JockeyRequestHandler
import app.display.StatusBarUtils

/**
 * 设置应用状态栏黑白风格
 */
class StatusBarStyleHandler : JockeyRequestHandler {
    override fun handleRequest(context: Context, parameters: Map<Any, Any>): Map<Any, Any> {
        // A missing style becomes the text "null", which is not empty, fails toInt and so ends as
        // mode 1.
        val style = parameters["style"].toString()
        val fullScreen = parameters["fullScreen"].toString()
        var mode = 1
        // Only an empty style skips all styling, and the context must also be an Activity for
        // anything to change.
        if (style.isNotEmpty()) {
            mode = try {
                style.toInt()
            } catch (e: NumberFormatException) {
                1
            }
            if (context is Activity) {
                if (mode != 1) {
                    if (android.os.Build.VERSION.SDK_INT >= 30) {
                        context.window.insetsController?.let {
                            // A value of 0 under the APPEARANCE_LIGHT_STATUS_BARS mask clears that
                            // flag and gives light icons; for example, style "2" lands here.
                            it.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                        }
                    } else {
                        // Below API 30, a "fullScreen" value of "1" is passed along as the
                        // full-screen flag.
                        val full = "1" == fullScreen
                        StatusBarUtils.setStatusBarDarkMode(context.window, false, full)
                    }
                } else {
                    if (android.os.Build.VERSION.SDK_INT >= 30) {
                        context.window.insetsController?.let {
                            // Setting the flag in both the value and the mask turns on dark status
                            // bar icons.
                            it.setSystemBarsAppearance(
                                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                            )
                        }
                    } else {
                        val isDark = "1" == fullScreen
                        StatusBarUtil.setStatusBarDarkModeIfPresent(context, isDark)
                    }
                }
            }
        }
        return parameters
    }
}
