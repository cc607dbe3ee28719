@file:JvmName("PriceFormatsKt")

package com.torveria.duapp.common.extension

import com.torveria.duapp.common.utils.StringUtils

/*
 * The money forms the seller screens call: a value in cents (fen) shown in yuan with at most two
 * decimals ("0.##": 12345 gives "123.45", 100 gives "1"). A null value counts as 0; with hideZero a
 * value of 0 or less gives defaultValue ("--" when none is passed), as toMoneyForMat does.
 * The Int "flags" that some forms take is the default-argument mask their callers were written
 * with; the arguments passed carry the values, so it does not change the result.
 */

private const val NO_PRICE = "--"

internal fun formatCents(value: Long?, defaultValue: String?, hideZero: Boolean): String {
    val cents = value ?: 0L
    return if (cents <= 0 && hideZero) defaultValue ?: NO_PRICE else StringUtils.formatAmount(cents)
}

fun Long?.formatMoney(defaultValue: String = NO_PRICE, hideZero: Boolean = true): String =
    formatCents(this, defaultValue, hideZero)

@JvmName("formatMoneyFlags")
fun Long?.formatMoney(flags: Int, defaultValue: String?, hideZero: Boolean): String =
    formatCents(this, defaultValue, hideZero)

fun Long?.formatMoneyNullable(defaultValue: String = NO_PRICE, hideZero: Boolean = true): String =
    formatCents(this, defaultValue, hideZero)

@JvmName("formatMoneyNullableOf")
fun formatMoneyNullable(price: Long?, defaultValue: String = NO_PRICE, hideZero: Boolean = true): String =
    formatCents(price, defaultValue, hideZero)

@JvmName("formatMoneyNullableFlags")
fun formatMoneyNullable(flags: Int, price: Long?, defaultValue: String? = null): String =
    formatCents(price, defaultValue, true)

fun Long?.formatMoneyWithFlags(flags: Int, defaultValue: String?, hideZero: Boolean): String =
    formatCents(this, defaultValue, hideZero)

@JvmName("formatMoneyWithFlagsOf")
fun formatMoneyWithFlags(price: Long?, flags: Int, defaultValue: String?, hideZero: Boolean): String =
    formatCents(price, defaultValue, hideZero)

fun Long?.formatAmount(defaultValue: String = NO_PRICE, hideZero: Boolean = true): String =
    formatCents(this, defaultValue, hideZero)

@JvmName("formatAmountOf")
fun formatAmount(value: Long?, defaultValue: String?, hideZero: Boolean): String =
    formatCents(value, defaultValue, hideZero)

/** The same forms as members, for callers that write PriceFormatter.formatXxx(...). */
object PriceFormatter {
    @JvmStatic
    fun formatMoney(price: Long?): String = formatCents(price, NO_PRICE, true)

    @JvmStatic
    fun formatMoney(flags: Int, price: Long?, defaultValue: String?): String = formatCents(price, defaultValue, true)

    @JvmStatic
    fun formatMoney(price: Long?, flags: Int, defaultValue: String?, hideZero: Boolean): String =
        formatCents(price, defaultValue, hideZero)

    @JvmStatic
    fun formatMoneyNullable(flags: Int, price: Long?, defaultValue: String?): String =
        formatCents(price, defaultValue, true)

    @JvmStatic
    fun formatMoneyNull(flags: Int, price: Long?, defaultValue: String?): String = formatCents(price, defaultValue, true)

    @JvmStatic
    fun formatMoneyWithFlags(price: Long?, flags: Int, defaultValue: String?, hideZero: Boolean): String =
        formatCents(price, defaultValue, hideZero)

    @JvmStatic
    fun formatAmount(flags: Int, value: Long?, defaultValue: String?): String = formatCents(value, defaultValue, true)

    @JvmStatic
    fun formatAmount(value: Long?, defaultValue: String?, hideZero: Boolean): String =
        formatCents(value, defaultValue, hideZero)

    @JvmStatic
    fun formatAmountNullable(flags: Int, value: Long?, defaultValue: String?): String =
        formatCents(value, defaultValue, true)

    @JvmStatic
    fun formatAmountWithFlags(flags: Int, value: Long?, defaultValue: String?): String =
        formatCents(value, defaultValue, true)

    @JvmStatic
    fun formatPrice(flags: Int, price: Long?, defaultValue: String?): String = formatCents(price, defaultValue, true)

    @JvmStatic
    fun formatPrice(price: Long?, flags: Int, defaultValue: String?, hideZero: Boolean): String =
        formatCents(price, defaultValue, hideZero)

    @JvmStatic
    fun formatPriceTo(flags: Int, price: Long?, defaultValue: String?): String = formatCents(price, defaultValue, true)

    /** A plain number (a percent value, say), not cents: 0 or less with hideZero gives defaultValue. */
    @JvmStatic
    fun formatNumber(value: Int, defaultValue: String?, hideZero: Boolean): String =
        if (value <= 0 && hideZero) defaultValue ?: NO_PRICE else value.toString()
}
