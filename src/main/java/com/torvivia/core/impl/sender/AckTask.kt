package com.torvivia.core.impl.sender

import com.torvivia.core.codec.ProxyPacket

/**
 * Acknowledges one received packet on the sender pool: an empty packet of message type 3 (the
 * kind DuConnector never acks back) carrying the received packet's header and sequence id.
 */
class AckTask(private val packet: ProxyPacket, private val sender: MessageSender) : Runnable {

    override fun run() {
        val ack = ProxyPacket().apply {
            magic = packet.magic
            version = packet.version
            codecType = packet.codecType
            messageType = ACK_TYPE
            flags = packet.flags
            seqId = packet.seqId
            status = 0
            bodyLength = 0
            // Non-zero, so sendPacket writes it.
            type = ACK_TYPE.toInt()
        }
        sender.sendPacket(ack)
    }

    companion object {
        const val ACK_TYPE: Byte = 3
    }
}
