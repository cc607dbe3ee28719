/*
 * Takes incoming proxy packets, drops any whose magic is wrong, and passes the rest into the
 * PacketDispatcher's consumer chain. Every consumer in that chain gets this receiver. Its
 * callbacks settle pending requests in RequestPacketQueue by packet id, log traffic and forward
 * im.push payloads to the push subject.
 */
package com.torvivia.core.impl.receiver

import com.torveria.duapp.message.MessageOuterClass
import com.torvivia.core.codec.ProxyPacket
import com.torvivia.core.impl.PacketDispatcher

import com.torvivia.core.impl.RequestPacketQueue
import com.torvivia.core.impl.connector.DuConnector
import com.torvivia.sdk.client.observable.PushEmitter
import common.result.CodedResult
import io.reactivex.subjects.PublishSubject
import logging.Logger2

class MessageReceiver(
    val tag: String,
    val requestQueue: RequestPacketQueue
) : PacketReceiver {
    val packetDispatcher = PacketDispatcher()
    val logManager = lazy { Logger2.factory.getOrCreate(tag) }

    /**
     * Walks the linked chain from its head to the last consumer and gives each one this receiver.
     * A consumer linked in after construction would not get it.
     */
    init {
        val messageChain = packetDispatcher.messageConsumerChain
        messageChain.receiver = this
        var nextConsumer = messageChain.next
        while (nextConsumer != null) {
            nextConsumer.receiver = this
            nextConsumer = nextConsumer.next
        }
    }

    override fun onPacketMessage(packet: ProxyPacket) {
        if (packet.type.toInt() != 0) {
            logManager.value.debugIf(DuConnector.LogTag.tag, "in: $packet", false)
        }
    }

    override fun onReceiptMessage(packet: ProxyPacket) {
        if (packet.type.toInt() != 0) {
            // Removing the request by seqId before emitting means a second receipt for the same id
            // finds nothing and emits nothing.
            val request = requestQueue.pendingRequests.remove(packet.seqId)
            if (request != null) {
                request.emitter?.onNext(CodedResult(200, null))
                request.emitter?.onComplete()
            }
            logManager.value.debugIf(DuConnector.LogTag.tag, "receipt: $packet", false)
        }
    }

    override fun sendMessage(message: MessageOuterClass.Message) {
        // Only im.push messages are handled, and their data is read as UTF-8 text. Any other route
        // is ignored.
        if (message.route == "im.push") {
            val push = message.data.toStringUtf8()
            logManager.value.infoIf(
                DuConnector.LogTag.tag, "in: MessageBody( route: ${message.route}, data: $push )", true
            )
            @Suppress("UNCHECKED_CAST")
            (PushEmitter.mPushSubject as PublishSubject<String>).onNext(push)
        }
    }

    override fun hasPending(packetId: Int): Boolean {
        return requestQueue.pendingRequests[packetId] != null
    }

    override fun storePending(packetId: Int, message: MessageOuterClass.Message) {
        // The request is removed before handleResponse, so each pending request gets at most one
        // response.
        requestQueue.pendingRequests.remove(packetId)?.handleResponse(message)
    }

    override fun removePending(packetId: Int) {
        // handleResponse gets null here in place of a message.
        requestQueue.pendingRequests.remove(packetId)?.handleResponse(null)
    }

    fun receive(packet: ProxyPacket) {
        // A packet with any other magic is logged and dropped without reaching the consumer chain.
        if (packet.magic.toInt() != 26989) {
            logManager.value.infoIf(
                DuConnector.LogTag.tag,
                "WebSocket Proxy Error : magic requires 26989, but receive packet magic is ${packet.magic.toInt()}",
                true
            )
            return
        }
        val messageChain = packetDispatcher.messageConsumerChain
        messageChain.handlePacket(packet)
    }
}
