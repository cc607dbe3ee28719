/*
 * Describes how a selected filter item is drawn: an optional background color, a bold-text flag
 * and an opaque ARGB text color, with DEFAULT holding the defaults.
 */
package com.torveria.duapp.modules.du_mall_common.search.widget

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

@IsNotNetModel
data class FilterItemStyleConfig(
    val selectedBackgroundColor: Int? = null,
    val selectedTextBold: Boolean = true,
    val selectedTextColor: Int = 0xFF16A5AF.toInt()
) {
    companion object {
        val DEFAULT = FilterItemStyleConfig()
    }
}
