/*
 * Declares begin and finish hooks around a method call with identical parameters; both are empty
 * by default, so implementers override only what they need.
 */
package com.torveria.duapp.libs.robustplus.fastfix.api

interface IFunctionFixable {
    fun onFunctionBegin(
        methodIndex: Int,
        className: String,
        methodName: String,
        caller: Any?,
        args: Array<Any?>?,
    ) {
    }

    fun onFunctionFinish(
        methodIndex: Int,
        className: String,
        methodName: String,
        caller: Any?,
        args: Array<Any?>?,
    ) {
    }
}
