/*
 * A static helper packs three integers and two strings into a five-slot FlatBuffers table: message
 * in slot 0, alert in 1, extra in 2, level in 3 and code in 4. Instances only inherit the dispatch
 * methods.
 */
package com.torveria.duapp.hawk.event;

import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;

public final class MessageEmitter extends BaseEventEmitter {

    public MessageEmitter(Long emitterPtr) {
        super(emitterPtr);
    }

    public static ByteBuffer buildMessage(
        int alert,
        int level,
        int code,
        String message,
        String extra
    ) {
        FlatBufferBuilder flatBufferBuilder = new FlatBufferBuilder(256);

        // The strings are created before startTable because FlatBuffers forbids building nested
        // objects inside an open table. message and extra must not be null.
        int messageOffset = flatBufferBuilder.createString(message);
        // An empty extra gives offset 0, which equals the default, so slot 2 is left out instead
        // of holding an empty string.
        int extraOffset = extra.length() == 0 ? 0 : flatBufferBuilder.createString(extra);
        flatBufferBuilder.startTable(5);
        // Ints equal to 0 are skipped as defaults, and readers still get 0.
        flatBufferBuilder.addInt(4, code, 0);
        flatBufferBuilder.addInt(3, level, 0);
        flatBufferBuilder.addOffset(2, extraOffset, 0);
        flatBufferBuilder.addInt(1, alert, 0);
        flatBufferBuilder.addOffset(0, messageOffset, 0);
        int pos = flatBufferBuilder.endTable();
        flatBufferBuilder.finish(pos);
        return flatBufferBuilder.dataBuffer();
    }
}
