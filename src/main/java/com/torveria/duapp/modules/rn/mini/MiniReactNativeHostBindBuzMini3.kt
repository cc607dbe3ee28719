/*
 * A Throwable-taking function object that builds a MiniException with the throwable as its cause,
 * then throws NullPointerException.
 */
package com.torveria.duapp.modules.rn.mini

import com.torveria.duapp.modules.rn.tr.MiniException

class MiniReactNativeHostBindBuzMini3 : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        MiniException("load error", p1)
        throw NullPointerException()
    }
}
