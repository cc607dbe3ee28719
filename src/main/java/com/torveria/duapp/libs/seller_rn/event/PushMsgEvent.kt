package com.torveria.duapp.libs.seller_rn.event

/**
 * A customer-service push to open: the chat it names, or the push list when it names none.
 */
data class PushMsgEvent(
    val userId: String?,
    val messageId: String?,
    val sessionId: String?,
    val brandId: String?,
    val routeParameters: Map<String, String?> = emptyMap()
)
