package service

import com.google.protobuf.ByteString
import com.torveria.duapp.client.Client
import com.torvivia.core.codec.ProxyPacket
import com.torvivia.core.impl.connector.DuConnector
import com.torvivia.sdk.DuIMManager
import com.torvivia.sdk.client.ObservableFactory
import com.torvivia.sdk.client.observable.ConnectionObservable
import com.torvivia.sdk.entity.ConnectionStatus
import common.result.CodedResult
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import logging.Logger2
import rx.android.scheduler.MainThreadScheduler

/**
 * The IM client's Service over the client that DuIMManager holds: the connection state comes from
 * ConnectionObservable, and operations go out through the connector's sender.
 */
class ServiceImpl : Service {

    override fun observeConnectState(consumer: Consumer<in CodedResult<Void>>): Disposable {
        return ObservableFactory.getObservable(ConnectionObservable::class.java).observeConnection()
            .filter { (it as ConnectionStatus).isAuthed }
            .take(1)
            .map { CodedResult<Void>(300, null) }
            .observeOn(MainThreadScheduler.getMainScheduler())
            .subscribe(consumer)
    }

    /**
     * Writes the operation as a Client.ChatMessage packet. Without a connector (the client never
     * connected) nothing is sent; the sender itself drops it on a closed or unauthenticated socket.
     */
    override fun send(optCode: Client.OptCode, data: ByteString) {
        val connector = DuIMManager.INSTANCE.connection.torvivia?.connector
        if (connector == null) {
            Logger2.getLogger("im").infoIf(DuConnector.LogTag.tag, "send $optCode skipped: not connected", true)
            return
        }
        val builder = Client.ChatMessage.newBuilder()
        builder.optCode_ = optCode.number
        builder.optData_ = data
        val body = (builder.build() as Client.ChatMessage).toByteArray()
        val sender = connector.sender
        val packet = ProxyPacket().apply {
            codecType = 1
            messageType = 2
            flags = -128
            seqId = sender.atomicId.value.incrementAndGet()
            status = 0
            type = 1
            bodyLength = body.size
            this.body = body
        }
        // Queued first, so a failed send finds and completes the request by its seqId.
        sender.requestQueue.send(null, packet, null)
        sender.sendPacket(packet)
    }
}
