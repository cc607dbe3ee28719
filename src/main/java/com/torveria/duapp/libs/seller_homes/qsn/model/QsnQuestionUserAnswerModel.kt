/*
 * Mutable, non-parcelable answer record whose defaults are -1, an empty list, Int.MIN_VALUE and an
 * empty string.
 */
package com.torveria.duapp.libs.seller_homes.qsn.model

class QsnQuestionUserAnswerModel (
    val questionId: Long,
    val questionType: Int,
    var optionId: Long = -1,
    val optionIds: MutableList<Long> = mutableListOf(),
    var score: Int = Int.MIN_VALUE,
    var content: String = ""
)
