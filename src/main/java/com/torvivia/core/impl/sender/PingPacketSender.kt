/*
 * Function object that registers a packet with the sender's request queue, with an optional result
 * subscriber, and then writes it through the sender, so that sendPacket's failure handling can
 * look it up by seqId.
 */
package com.torvivia.core.impl.sender

import com.torveria.duapp.libs.customer_service.boot.MonitorResultConsumer
import com.torvivia.core.codec.ProxyPacket
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle

internal class PingPacketSender(
    val sender: MessageSender,
    val lifecycle: AndroidLifecycle,
    val subscriber: MonitorResultConsumer<*>? = null
) : (ProxyPacket) -> Unit {

    override fun invoke(packet: ProxyPacket) {
        sender.requestQueue.send(lifecycle, packet, subscriber)
        sender.sendPacket(packet)
    }

}
