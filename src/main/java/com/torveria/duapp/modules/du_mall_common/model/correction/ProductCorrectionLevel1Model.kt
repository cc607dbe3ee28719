/*
 * Holds the first-level correction options and the index of the chosen one.
 */
package com.torveria.duapp.modules.du_mall_common.model.correction

data class ProductCorrectionLevel1Model(
        var list: List<NameAndCodeAndChildren>?,
        var selectedPosition: Int
) {
    /**
     * This is false when list is null or selectedPosition is out of range, because getOrNull then
     * returns null.
     */
    val isCommodityCopy: Boolean
        get() = list?.getOrNull(selectedPosition)?.let {
            it.code == "100"
        } ?: false
}
