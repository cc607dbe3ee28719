/*
 * Holds a required lastId and questionItem, plus an optional firstQuestionItem; leftNum and
 * blockPosition default to zero when omitted.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

@IsNotNetModel
data class QaSimilarMoreModel(
    val lastId: String,
    val leftNum: Int = 0,
    val questionItem: QuestionItem,
    val firstQuestionItem: QuestionItem? = null,
    val blockPosition: Int = 0
)
