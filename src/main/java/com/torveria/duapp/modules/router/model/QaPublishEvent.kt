/*
 * Holds ids and a JSON string; the defaults mark an unset, unsuccessful event.
 */
package com.torveria.duapp.modules.router.model

/**
 * 类描述：发布问大家事件
 */
data class QaPublishEvent(
    val spuId: Long = 0,
    val questionId: Long = 0,
    val answerId: Long = 0,
    val replyId: Long = 0,
    val jsonString: String = "",
    val type: Int = -1,
    val isSuccess: Boolean = false
) {
    companion object
}
