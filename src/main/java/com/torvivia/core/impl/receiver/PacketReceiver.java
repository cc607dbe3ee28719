package com.torvivia.core.impl.receiver;

import com.torveria.duapp.message.MessageOuterClass;
import com.torvivia.core.codec.ProxyPacket;

import org.jetbrains.annotations.NotNull;

/**
 * Inbound side of a connector, which the packet handlers of the consumer chain call: every packet,
 * receipts, pushed messages, and the replies to pending requests (by packet id).
 */
public interface PacketReceiver {

    void onPacketMessage(@NotNull ProxyPacket packet);

    void onReceiptMessage(@NotNull ProxyPacket packet);

    void sendMessage(@NotNull MessageOuterClass.Message message);

    boolean hasPending(int packetId);

    void storePending(int packetId, @NotNull MessageOuterClass.Message message);

    void removePending(int packetId);
}
