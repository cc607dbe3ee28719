/*
 * Extensions that return a ValueSwitch's value when it is on, and otherwise elseValue, which
 * defaults to null.
 */
@file:JvmName("ValueSwitchKt")

package com.torveria.duapp.common.base.delegate.model

fun <T> ValueSwitch<T>.onOrElse(elseValue: T? = null): T? {
    return if (isOn) {
        this.value
    } else elseValue
}

fun <T> ValueSwitch<T>.onOrElse(localRange: Float = 0f, elseValue: T? = null): T? {
    return if (isOn(localRange)) {
        this.value
    } else elseValue
}
