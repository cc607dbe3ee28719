package com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog

import ax.c_2
import com.torveria.model.event.MessageEvent

/**
 * Posts the protocol sign dialog event.
 */
internal object ProtocolSignSuccessPostEvent : (String) -> Unit {
    /**
     * Ignores content and posts the same event every time.
     */
    override fun invoke(content: String) {
        c_2.b().f(MessageEvent("message_event_protocol_sign_dialog"))
    }
}
