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
        // 256 is only the starting capacity; the builder grows as needed.
        FlatBufferBuilder flatBufferBuilder = new FlatBufferBuilder(256);

        int messageOffset = flatBufferBuilder.g(message);
        // An empty extra stores offset 0 and writes no string. extra must be non-null, since
        // length() is called on it.
        int extraOffset = extra.length() == 0 ? 0 : flatBufferBuilder.g(extra);
        // Slots 0 through 4 are each set exactly once below.
        flatBufferBuilder.o(5);
        flatBufferBuilder.c(4, code);
        flatBufferBuilder.c(3, level);
        flatBufferBuilder.e(2, extraOffset);
        flatBufferBuilder.c(1, alert);
        flatBufferBuilder.e(0, messageOffset);
        int pos = flatBufferBuilder.i();
        flatBufferBuilder.k(pos);
        return flatBufferBuilder.h();
    }
}
