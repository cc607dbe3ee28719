/*
 * Moves the given view up by the keyboard height while the keyboard is open and back to 0 when it
 * closes.
 */
package com.torveria.duapp.modules.web.jockey

import android.view.View

/**
 * 监听键盘高度并自动适配
 */
internal class JockeyHandlerManagerInitKeyboard1(
    /**
     * 注册键盘监听View
     */
    private val view: View?
) : Function2<Boolean, Int, Unit> {
    override fun invoke(toOpen: Boolean, height: Int) {
        if (toOpen) {
            // For example, a keyboard height of 600 gives a translationY of -600.
            view?.translationY = -height.toFloat()
        } else {
            view?.translationY = 0f
        }
    }
}
