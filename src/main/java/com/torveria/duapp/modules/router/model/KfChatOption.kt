package com.torveria.duapp.modules.router.model

/**
 * What a customer-service chat is opened for: the entry it comes from (sourceId) and the order
 * it is about (orderNo), handed to IServizioService.startChat.
 */
class KfChatOption {
    var sourceId: String? = null
    var orderNo: String? = null
}
