/*
 * Mutable answer to one question; optionId defaults to -1 and score to Int.MIN_VALUE until they
 * are set.
 */
package com.torveria.duapp.modules.qsn_common.model

class QsnQuestionUserAnswerModel(
    val questionId: Long,
    val questionType: Int,
    // 单选
    var optionId: Long = -1L,
    // 复选
    val optionIds: MutableList<Long> = arrayListOf(),
    // 分数
    var score: Int = Int.MIN_VALUE,
    // 输入框
    var content: String = "",
) {

}
