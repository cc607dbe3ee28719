/*
 * Wraps a protobuf message in a ProxyPacket with the next sequence id, registers it with the
 * sender's request queue and then writes it through the sender, so it can be handed to any
 * executor as a Runnable.
 */
package com.torvivia.core.impl.sender

import com.torveria.duapp.message.MessageOuterClass
import com.torvivia.core.codec.ProxyPacket
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle

class MessageSendTask(
    val sender: MessageSender,
    val message: MessageOuterClass.Message,
    val lifecycle: AndroidLifecycle
) : Runnable {

    override fun run() {
        val packetId = sender.atomicId.value.incrementAndGet()
        val packet = ProxyPacket().apply {
            this.codecType = 1
            this.messageType = 2
            this.flags = -128
            this.seqId = packetId
            this.status = 0
        }
        val body = message.toByteArray()
        // A nonzero type is required, because sendPacket writes only packets whose type isn't 0.
        packet.type = 1
        packet.bodyLength = body.size
        packet.body = body
        sender.requestQueue.send(lifecycle, packet, null)
        sender.sendPacket(packet)
    }

}
