package com.torvivia.core.codec;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class PacketDecoder {

    @NotNull
    public static ProxyPacket decodePacket(@NotNull ByteBuffer bb) {
        ProxyPacket packet = new ProxyPacket();

        packet.magic = bb.getShort();
        packet.version = bb.get();
        packet.type = bb.get();
        packet.flag = bb.get();
        packet.status = bb.get();
        packet.sequence = bb.getInt();
        packet.reserved = bb.getShort();
        packet.length = bb.getInt();

        // A body is read only when length is positive and bytes remain. A length beyond what
        // remains throws rather than yielding a partial body.
        if (packet.length > 0) {
            if (bb.hasRemaining()) {
                if (packet.length > bb.remaining()) {
                    throw new BufferUnderflowException();
                }
                byte[] extraBytes = new byte[packet.length];
                bb.get(extraBytes);
                packet.body = extraBytes;
            }
        }

        return packet;
    }

}
