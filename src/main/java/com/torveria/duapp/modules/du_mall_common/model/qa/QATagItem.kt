/*
 * Holds one selectable question tag with its question count and the count text to show.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

@IsNotNetModel
data class QATagItem(
    val id: Long,
    val tagName: String?,

    var questionNumber: Int,
    var questionNumberText: String?,

    var isSelected: Boolean = false,
    var index: Int
) {
    /**
     * Gives an empty string when id is 0 or the count is zero or less; otherwise the count text,
     * or empty if null. Example: id 0, count 5 gives "".
     */
    fun getNumberText(): String {
        return if (id == 0L || questionNumber <= 0) {
            ""
        } else questionNumberText ?: ""
    }

    companion object
}
