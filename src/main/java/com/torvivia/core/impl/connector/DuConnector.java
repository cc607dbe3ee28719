/*
 * Listens to one WebSocketConnection on behalf of a user id, turning socket events into connection
 * status records and lifecycle reports, and binary frames into decoded packets. The constructor
 * registers it in the connection's listeners and builds one RequestPacketQueue shared by the
 * sender and the receiver; its pendingRequests map, keyed by seqId, decides whether an incoming
 * packet is acked. With ConnectSocketTask, onConnectStart reports connectStart before onConnect
 * records CONNECTING. onOpen records CONNECTED and onClose records DISCONNECT. Text frames bypass
 * decoding and go to the shared push subject.
 */
package com.torvivia.core.impl.connector;

import com.torvivia.core.WebSocketConnection;
import com.torvivia.core.codec.Codecs;
import com.torvivia.core.codec.PacketDecoder;
import com.torvivia.core.codec.ProxyPacket;
import com.torvivia.core.impl.RequestPacketQueue;
import com.torvivia.core.impl.executor.ExecutorsKt;
import com.torvivia.core.impl.receiver.MessageReceiver;
import com.torvivia.core.impl.sender.AckTask;
import com.torvivia.core.impl.sender.MessageSender;
import com.torvivia.sdk.client.observable.AuthEmitter;
import com.torvivia.sdk.client.observable.SimpleMsgEmitter;
import com.torvivia.sdk.entity.ConnectionStatus;
import com.torvivia.sdk.extensions.CompositeDisposableHelper;
import com.torvivia.sdk.report.DuConnectorLifecycle;

import logging.LogConfig;
import logging.LogSink;
import logging.Logger2;

import io.reactivex.subjects.PublishSubject;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import net.elvilio.WebSocket2;
import net.elvilio.WebSocketListener2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DuConnector implements WebSocketListener2 {

    @NotNull
    public final String uid;

    @NotNull
    public final WebSocketConnection connection;

    @NotNull
    public final DuConnectorLifecycle lifecycle;

    @NotNull
    public final Logger2 logger;

    @NotNull
    public final Lazy proxyCodec;

    @NotNull
    public final MessageSender sender;

    @NotNull
    public final MessageReceiver receiver;

    @NotNull
    public final RequestPacketQueue requestQueue;

    public DuConnector(@NotNull String uid, @NotNull final WebSocketConnection connection, @NotNull final DuConnectorLifecycle lifecycle) {
        this.uid = uid;
        this.connection = connection;
        this.lifecycle = lifecycle;
        LogSink sink = LogConfig.sink;
        String tag = LogTag.tag;
        sink.getClass();
        connection.listeners.add(this);
        this.logger = Logger2.factory.getOrCreate(uid);
        // The codec holder comes from the shared Codecs instance on first use in onBinaryMessage,
        // not at construction.
        this.proxyCodec = LazyKt.lazy(new Function0<Codecs>() {
            @Override
            @NotNull
            public Codecs invoke() {
                return Codecs.instance;
            }
        });
        // Created before the sender and receiver because both take this same queue.
        this.requestQueue = new RequestPacketQueue();
        this.sender = new MessageSender(uid, connection, this.requestQueue);
        this.receiver = new MessageReceiver(uid, this.requestQueue);
    }

    @Override
    public void onClose(@NotNull WebSocket2 webSocket, boolean remote, int code, @Nullable String reason) {
        AuthEmitter.INSTANCE.recordStatus(this.uid, ConnectionStatus.DISCONNECT);
        RequestPacketQueue queue = this.requestQueue;
        // Clears the queue's tracked subscriptions and drops every pending request, so a late
        // reply whose seqId belonged to the closed socket no longer matches and is treated as
        // unsolicited in onBinaryMessage.
        queue.getCompositeDisposableHelper().getMCompositeDisposable().clear();
        queue.pendingRequests.clear();
    }

    @Override
    public void onConnectStart(@NotNull WebSocket2 webSocket) {
        this.lifecycle.connectStart();
    }

    @Override
    public void onError(@NotNull WebSocket2 webSocket, @NotNull Exception ex) {
    }

    @Override
    public void onClosing(@NotNull WebSocket2 webSocket) {
    }

    @Override
    public void onOpen(@NotNull WebSocket2 webSocket) {
        AuthEmitter.INSTANCE.recordStatus(this.uid, ConnectionStatus.CONNECTED);
    }

    @Override
    public void onLoginStart(@NotNull WebSocket2 webSocket) {
        this.lifecycle.loginStart();
    }

    @Override
    public void onBinaryMessage(@NotNull ByteBuffer bytes) {
        try {
            Codecs codecs = (Codecs) this.proxyCodec.getValue();
            codecs.decoder.getClass();
            ProxyPacket packet = PacketDecoder.decodePacket(bytes);
            // Checked before receive runs, so the ack decision reflects the queue as it was when
            // the packet arrived, whatever receive changes.
            boolean containsRequestAtBegin = this.requestQueue.pendingRequests.get(Integer.valueOf(packet.seqId)) != null;
            this.receiver.receive(packet);
            // Acks only unsolicited packets that carry a body and whose messageType is neither 3
            // nor 4: seqId 7 with no pending entry, bodyLength 20 and type 1 queues an AckTask on
            // the sender executor, while a matched seqId or bodyLength 0 sends none.
            if (!containsRequestAtBegin && packet.bodyLength != 0 && packet.messageType != 3 && packet.messageType != 4) {
                MessageSender messageSender = this.sender;
                messageSender.getClass();
                AckTask task = new AckTask(packet, messageSender);
                ((ThreadPoolExecutor) ExecutorsKt.getSenderIO().getValue()).execute(task);
            }
        } catch (Exception exception) {
            // Decode underflow, receiver errors and executor rejection all end here: they are
            // logged under the connector tag and the frame is dropped.
            String str = LogTag.tag;
            this.logger.warnIf(true, str, "Exception in onMessage:", exception);
        }
    }

    @Override
    public void onConnect(@NotNull URI uri) {
        AuthEmitter.INSTANCE.recordStatus(this.uid, ConnectionStatus.CONNECTING);
    }

    @Override
    public void onMessage(@NotNull String message) {
        MessageReceiver messageReceiver = this.receiver;
        messageReceiver.getClass();
        Lazy pushSubject = SimpleMsgEmitter.pushSubject;
        ((PublishSubject) pushSubject.getValue()).onNext(message);
    }

    public static final class LogTag {
        /**
         * Set in a static block to the simple class name, so it is not a compile-time constant and
         * reading it initializes this holder.
         */
        public static final String tag;

        static {
            String name = DuConnector.class.getSimpleName();
            tag = name;
        }
    }
}
