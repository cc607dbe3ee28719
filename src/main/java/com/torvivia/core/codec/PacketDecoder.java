/*
 * Decodes one proxy packet from a ByteBuffer: a 16-byte header is read in the buffer's byte order,
 * then an optional body. A buffer holding fewer than 16 bytes throws BufferUnderflowException
 * during the header reads.
 */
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
        packet.codecType = bb.get();
        packet.messageType = bb.get();
        packet.flags = bb.get();
        packet.seqId = bb.getInt();
        packet.status = bb.getShort();
        packet.bodyLength = bb.getInt();

        // A body is copied only when bodyLength is positive and bytes remain: with bodyLength 10
        // and 8 bytes left it throws, but with nothing left the body is not assigned and no error
        // is raised.
        if (packet.bodyLength > 0) {
            if (bb.hasRemaining()) {
                if (packet.bodyLength > bb.remaining()) {
                    throw new BufferUnderflowException();
                }
                byte[] extraBytes = new byte[packet.bodyLength];
                bb.get(extraBytes);
                packet.body = extraBytes;
            }
        }

        return packet;
    }

}
