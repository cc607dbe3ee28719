/*
 * Holds the state of one expand row for follow-up answers, with an optional suspend click handler.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa

data class QaAppendExpandItem(
    val extraNum: Int = 0, // 额外的追问数量
    val isRefresh: Boolean = true,
    val noMore: Boolean = false,
    val onClick: (suspend (QaAppendExpandItem) -> Unit)? = null // 点击展开追问
) {
    /**
     * The fields from here down are declared in the body, so they are left out of equals,
     * hashCode, copy and toString.
     */
    var answerId: Long = 0
    var questionId: Long = 0
    var questionUserId: Long = 0
    var answerUserId: Long = 0
    var spuId: Long = 0
    var lastId: Long = 0
    var showTxt: String = ""
}
