/*
 * Ignores content and posts "message_event_protocol_sign_dialog" on the default EventBus.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog

import com.torveria.model.event.MessageEvent
import org.greenrobot.eventbus.EventBus

/**
 * Posts the protocol sign dialog event.
 */
internal object ProtocolSignSuccessPostEvent : (String) -> Unit {
    override fun invoke(content: String) {
        EventBus.getDefault().post(MessageEvent("message_event_protocol_sign_dialog"))
    }
}
