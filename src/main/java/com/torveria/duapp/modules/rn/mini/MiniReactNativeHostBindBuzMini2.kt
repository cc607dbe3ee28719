/*
 * A single-argument function object that throws NullPointerException on every call.
 */
package com.torveria.duapp.modules.rn.mini

class MiniReactNativeHostBindBuzMini2 : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        throw NullPointerException()
    }
}
