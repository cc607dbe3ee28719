/*
 * Extension functions that turn Long amounts into display strings. The nullable variants treat
 * null as 0 and call the non-null ones, so with hideZero on, a null shows the default text.
 */
package com.torveria.duapp.common.extension

import com.torveria.duapp.common.utils.StringUtils

fun Long.toAmountForMat(defaultVale: String = "--", hideZero: Boolean = true): String {
    return if (this <= 0 && hideZero) {
        // This branch runs only for amounts at or below zero while hiding is on. A default of
        // "0.00" is shortened to "0", and any other default is returned unchanged.
        if (defaultVale == "0.00") "0" else defaultVale
    } else {
        StringUtils.formatAmount(this)
    }
}

fun Long.toMoneyForMat(defaultVale: String = "--", hideZero: Boolean = true): String {

    return if (this <= 0 && hideZero) {
        defaultVale
    } else {
        // The value is divided by 100 before it is formatted, so 1999 is passed as 19.99.
        StringUtils.formatPrice(this.toDouble() / 100)
    }
}

/**
 * 可接收空，空值按 0 处理
 * **/
fun Long?.toAmountForMatWithNullable(defaultValue: String = "--", hideZero: Boolean = true): String {
    return this?.toAmountForMat(
        defaultVale = defaultValue,
        hideZero = hideZero
    ) ?: 0.toLong().toAmountForMat(defaultValue, hideZero)
}

/**
 * 可接收空，空值按 0 处理
 * **/
fun Long?.toMoneyForMatWithNullable(defaultValue: String = "--", hideZero: Boolean = true): String {
    return this?.toMoneyForMat(
        defaultVale = defaultValue,
        hideZero = hideZero
    ) ?: 0.toLong().toMoneyForMat(defaultValue, hideZero)
}
