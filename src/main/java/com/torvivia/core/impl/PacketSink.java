/*
 * Declares the outbound operations a connector offers: sending raw and login packets, sending
 * subscriptions, and sending, checking and removing messages per integer topic id.
 */
package com.torvivia.core.impl;

import com.torveria.duapp.message.MessageOuterClass;
import com.torvivia.core.codec.ProxyPacket;

import org.jetbrains.annotations.NotNull;

public interface PacketSink {

    void sendPacket(@NotNull ProxyPacket proxyPacket);

    void sendLoginPacket(@NotNull ProxyPacket loginPacket);

    void sendSubscribe(@NotNull MessageOuterClass.Message message);

    boolean hasTopic(int topicId);

    void sendMessage(int topicId, @NotNull MessageOuterClass.Message content);

    void removeTopic(int topicId);
}
