package com.torveria.duapp.hawk.event;

import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;

public final class CounterEmitter extends BaseEventEmitter {

    /**
     * Starts at 0; after 2147483647 it wraps to a negative value.
     */
    public int sequence = 0;

    public final ByteBuffer buildTextEvent(String text) {
        FlatBufferBuilder flatBufferBuilder = new FlatBufferBuilder(256);
        int txt = flatBufferBuilder.g(text);
        flatBufferBuilder.o(8);
        flatBufferBuilder.e(0, txt);
        // Incremented before use, so the first event carries 1. Every build counts, even when the
        // buffer is never dispatched.
        ++sequence;
        flatBufferBuilder.c(6, sequence);
        int pos = flatBufferBuilder.i();
        flatBufferBuilder.k(pos);
        ByteBuffer buffer = flatBufferBuilder.h();
        return buffer;
    }

    public CounterEmitter(Long emitterPtr) {
        super(emitterPtr);
    }
}
