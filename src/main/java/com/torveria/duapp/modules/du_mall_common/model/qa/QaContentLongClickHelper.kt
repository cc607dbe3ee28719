/*
 * Sends a long-press event on question or answer content, with its page type, content text and
 * ids, as one string map.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa

import com.torveria.duapp.libs.bpm.BM

object QaContentLongClickHelper {
    fun upload(
        pageType: Int,
        isAnswer: Boolean,
        content: String,
        qaQuestionId: String,
        qaAnswerId: String,
        appendId: String? = ""
    ) {
        // pageType becomes its decimal string and isAnswer becomes "1" or "0"; appendId is passed
        // through unchanged, an empty string by default but null if the caller passes null.
        BM.mall().c(
            "mall_qa_content_long_click",
            mapOf(
                "pageType" to pageType.toString(),
                "answerType" to if (isAnswer) "1" else "0",
                "content" to content,
                "qaQuestionId" to qaQuestionId,
                "qaAnswerId" to qaAnswerId,
                "appendId" to appendId,
            )
        )
    }

}
