/*
 * Turns ProxyPackets into a fixed 16-byte header plus body and sends them as WebSocket frames, or
 * sends plain text, but only while the socket is open and the user's connection status says it is
 * authenticated. Sequence ids come from the shared atomicId counter, which task classes increment
 * before building packets. When a packet can't go out, the request queue entry with that seqId is
 * removed and its emitter gets a coded result and completes, so its subscriber still gets an
 * answer.
 */
package com.torvivia.core.impl.sender

import com.torvivia.core.NotConnectedException
import com.torvivia.core.WebSocketConnection
import com.torvivia.core.codec.ProxyPacket
import com.torvivia.core.impl.RequestPacketQueue
import com.torvivia.core.impl.connector.DuConnector
import com.torvivia.sdk.UlcClientDaemon
import com.torvivia.sdk.client.ObservableFactory
import com.torvivia.sdk.client.observable.ConnectionObservable
import common.result.CodedResult
import logging.Logger2
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicInteger
import org.java_websocket.enums.Role

class MessageSender constructor(
    val userId: String,
    private val connection: WebSocketConnection,
    val requestQueue: RequestPacketQueue
) {

    /**
     * Shared seqId counter; callers use incrementAndGet, so the first id issued is 1.
     */
    val atomicId = lazy { AtomicInteger(0) }

    /**
     * Logger keyed by userId, created on first use.
     */
    private val logManager = lazy {
        Logger2.factory.getOrCreate(userId)
    }

    init {
        atomicId.value.set(0)
    }

    fun sendPacket(packet: ProxyPacket) {
        try {
            // The header adds up to 16 bytes: 2 for magic, 1 each for version, codecType,
            // messageType and flags, 4 for seqId, 2 for status and 4 for bodyLength, so a 10-byte
            // body gives a 26-byte buffer.
            val writePacket: (ProxyPacket) -> Unit = { outgoing ->
                // 16 header bytes followed by the body
                val buffer = ByteBuffer.wrap(ByteArray(outgoing.body.size + 16))
                buffer.putShort(outgoing.magic)
                buffer.put(outgoing.version)
                buffer.put(outgoing.codecType)
                buffer.put(outgoing.messageType)
                buffer.put(outgoing.flags)
                buffer.putInt(outgoing.seqId)
                buffer.putShort(outgoing.status)
                buffer.putInt(outgoing.bodyLength)
                if (outgoing.bodyLength != 0) {
                    // The write fills the buffer up to its capacity, and the flip that follows
                    // resets the position to 0 so that framing reads the whole packet.
                    buffer.put(outgoing.body)
                }
                buffer.flip()
                val socket = connection.socket
                if (socket.isOpen()) {
                    val authed = ObservableFactory.getObservable(ConnectionObservable::class.java)
                        .getConnectionStatus(userId).isAuthed
                    if (authed) {
                        // The second argument turns on masking only when this socket acts as a
                        // client, since WebSocket requires client-to-server frames to be masked.
                        socket.sendFrames(socket.draft.createFrames(buffer, socket.role == Role.CLIENT))
                        logManager.value.debugIf(DuConnector.LogTag.tag, "out: $outgoing", false)
                    } else {
                        logManager.value.errorIf(
                            true,
                            DuConnector.LogTag.tag,
                            "auth checked: \u6d88\u606f\u53d1\u9001\u5931\u8d25, \u5f53\u524d\u8fde\u63a5\u672a\u9274\u6743\u6210\u529f"
                        )
                        // When the socket is not authenticated, the pending request for this seqId
                        // is completed with code 401 before the exception is thrown.
                        val result = requestQueue.pendingRequests.remove(packet.seqId)
                        if (result != null) {
                            result.emitter?.onNext(CodedResult(401, null))
                            result.emitter?.onComplete()
                        }
                        // This is thrown inside the try, so it is caught below and only printed,
                        // and callers of sendPacket never see it.
                        throw NotConnectedException("Currently, no authentication is performed")
                    }
                } else {
                    //try to reconnect
                    UlcClientDaemon.tryReconnect()
                    // When the socket is closed, a reconnect is requested and the pending request
                    // is completed with code 400.
                    val result = requestQueue.pendingRequests.remove(packet.seqId)
                    if (result != null) {
                        result.emitter?.onNext(CodedResult(400, null))
                        result.emitter?.onComplete()
                    }
                    throw NotConnectedException("No connection")
                }
            }
            // Packets with type 0 are skipped without any error.
            if (packet.type != 0) {
                writePacket(packet)
            }
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
    }

    /**
     * Unlike sendPacket, this drops the text silently when the socket is closed or
     * unauthenticated, and it tracks no pending request.
     */
    fun sendText(text: String) {
        if (!connection.socket.isOpen()) return
        val authed = ObservableFactory.getObservable(ConnectionObservable::class.java).getConnectionStatus(userId).isAuthed
        if (!authed) return
        connection.sendText(text)
        logManager.value.debugIf(DuConnector.LogTag.tag, "out: $text", false)
    }

}
