/*
 * Carries an evaluation entry's emotion fields and identifiers, and builds a count text from a
 * hint and a length.
 */
package com.torveria.duapp.modules.du_mall_common.views

data class UseFeelingEvaluateModel(
    val title: String? = null,
    val emotionStatus: Int? = null,
    val emotion: String? = null,
    val customEmotionLength: Int? = null,
    val emotionShowDefault: String? = null,
    val skuId: Long? = null,
    val subOrderNo: String? = null,
    val emotionAuditNote: String? = null,
) {
    fun isEmotionStatusNotOne() = emotionStatus == null || emotionStatus != 1

    fun getEmotionLengthText(length: Int, emotionHint: String?): String {
        // Subtracts length from the hint's length, floors the result at 0, and puts it over
        // customEmotionLength or 40, so a 10-char hint and length 3 give 7/40.
        val emotionMinusLength = (emotionHint?.length ?: 0) - length
        val currentLength = emotionMinusLength.coerceAtLeast(0)
        return "$currentLength" + "/" + "${customEmotionLength ?: 40}"
    }
}
