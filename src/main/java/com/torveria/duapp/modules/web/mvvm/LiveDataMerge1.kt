/*
 * Callback that throws NullPointerException on every value it receives.
 */
package com.torveria.duapp.modules.web.mvvm

internal class LiveDataMerge1 : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        throw NullPointerException()
    }
}
