/*
 * Encodes a text and a running sequence number as a FlatBuffers table in slots 0 and 6 and returns
 * the buffer without dispatching it.
 */
package com.torveria.duapp.hawk.event;

import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;

public final class CounterEmitter extends BaseEventEmitter {

    public int sequence = 0;

    public final ByteBuffer buildTextEvent(String text) {
        FlatBufferBuilder flatBufferBuilder = new FlatBufferBuilder(256);
        int txt = flatBufferBuilder.createString(text);
        flatBufferBuilder.startTable(8);
        flatBufferBuilder.addOffset(0, txt, 0);
        // Pre-incremented, so the first call writes 1 and the second writes 2. From 1 upward the
        // value differs from the default 0, so it is written.
        ++sequence;
        flatBufferBuilder.addInt(6, sequence, 0);
        int pos = flatBufferBuilder.endTable();
        flatBufferBuilder.finish(pos);
        ByteBuffer buffer = flatBufferBuilder.dataBuffer();
        return buffer;
    }

    public CounterEmitter(Long emitterPtr) {
        super(emitterPtr);
    }
}
