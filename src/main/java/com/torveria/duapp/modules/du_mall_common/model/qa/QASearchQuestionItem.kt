/*
 * Describes one question search result; every field has a default (numbers 0L, the rest null), so
 * it can be built with no arguments.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa

data class QASearchQuestionItem(
        val id: Long = 0L,
        val answerId: Long = 0L,
        val spuId: Long = 0L,
        val content: String? = null,
        val answerNumber: Long = 0L,
        val matchWords: MutableList<String>? = null,
        val answerUserName: String? = null,
        val answerContent: String? = null
)
