/*
 * Holds layout values from the DSL as strings and numbers, and turns them into floats for the
 * yoga* methods. A string that ends in "%" is a percentage, and the yoga* methods strip that sign
 * before parsing. Callers need the matching is*Percent check to know which unit the float is in.
 * Null or unparseable values become 0.
 */
package com.torveria.duapp.libs.du_finance_dsl_base.model

data class LayoutConfig(
    val width: String?, val height: String?,
    val minWidth: String?,
    val flexDirection: String?,
    val flexWrap: String?,
    val justifyContent: String?, val alignItems: String?, val alignSelf: String?,
    val flexShrink: Float = 0f, val flexGrow: Float = 0f,
    val flexBasis: String?,
    val marginStart: String?, val marginEnd: String?,
    val marginTop: String?, val marginBottom: String?,
    val marginHorizontal: String?, val marginVertical: String?,
    val paddingStart: String?, val paddingEnd: String?,
    val paddingTop: String?, val paddingBottom: String?,
    val paddingHorizontal: String?, val paddingVertical: String?,
    val positionType: String?,
    val positionStart: Int?, val positionEnd: Int?,
    val positionTop: Int?, val positionBottom: Int?,
    val viewTag: String?,
    val itemLayoutConfig: LayoutConfig?,
    // Set only by DslViewBuilder's badge sizing (cashPopTitle floors).
    val minHeight: String? = null, val maxWidth: String? = null, val paddingLeft: String? = null
) {
    /**
     * Only the exact lowercase "absolute" counts, and null is never absolute.
     */
    fun isAbsolute(): Boolean = positionType == "absolute"
    /**
     * An unset offset reads as 0, so it can't be told apart from an explicit 0.
     */
    fun absStart(): Float = positionStart?.toFloat() ?: 0f
    fun absEnd(): Float = positionEnd?.toFloat() ?: 0f
    fun absTop(): Float = positionTop?.toFloat() ?: 0f
    fun absBottom(): Float = positionBottom?.toFloat() ?: 0f

    /**
     * Only the last character is checked, so "50%" is true and null is false.
     */
    fun isWidthPercent(): Boolean = width?.takeLast(1) == "%"
    fun isHeightPercent(): Boolean = height?.takeLast(1) == "%"
    fun isMinWidthPercent(): Boolean = minWidth?.takeLast(1) == "%"
    fun isPercent(value: String?): Boolean = value?.takeLast(1) == "%"

    // "_width_" marks a width that follows the screen width
    fun isScreenWidth(): Boolean = width == "_width_"

    /**
     * "50%" gives 50f, "120" gives 120f, and "_width_" gives 0f, so isScreenWidth has to be
     * checked on its own.
     */
    fun yogaWidth(): Float = width?.let {
        if (isWidthPercent()) it.dropLast(1).toFloatOrNull() ?: 0f else it.toFloatOrNull() ?: 0f
    } ?: 0f

    fun yogaHeight(): Float = height?.let {
        if (isHeightPercent()) it.dropLast(1).toFloatOrNull() ?: 0f else it.toFloatOrNull() ?: 0f
    } ?: 0f

    fun yogaMinWidth(): Float = minWidth?.let {
        if (isMinWidthPercent()) it.dropLast(1).toFloatOrNull() ?: 0f else it.toFloatOrNull() ?: 0f
    } ?: 0f

    /**
     * Works like yogaWidth for any value, such as a margin; "%" alone gives 0f.
     */
    fun yogaValue(value: String?): Float = value?.let {
        if (isPercent(it)) it.dropLast(1).toFloatOrNull() ?: 0f else it.toFloatOrNull() ?: 0f
    } ?: 0f
}
