/*
 * Builds a single handler chain on first access to messageConsumerChain and reuses it afterwards.
 * Five handlers are appended in a fixed order, starting with ControlPacketHandler and ending with
 * ArrivalReminderConstants.
 */
package com.torvivia.core.impl

import consumer.AgreementUrlCallback
import consumer.AppointMoreProductModel
import consumer.ArrivalReminderConstants
import consumer.AttachCallback
import app.message.proxy.ControlPacketHandler
import app.message.proxy.MessagePacketHandler

/**
 * 类描述：消息分发面板，处理服务端发送的包
 */
class PacketDispatcher {
    val messageConsumerChain by lazy {
        AttachCallback().apply {
            append(ControlPacketHandler())
            append(AgreementUrlCallback())
            append(AppointMoreProductModel())
            append(MessagePacketHandler())
            append(ArrivalReminderConstants())
        }
    }
}
