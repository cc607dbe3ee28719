/*
 * A function object that throws NullPointerException whenever it is invoked.
 */
package com.torveria.duapp.modules.rn.mini

class MiniReactNativeHostBindBuzMini1 : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
