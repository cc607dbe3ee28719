package com.google.flatbuffers;

import java.nio.ByteBuffer;

/** A flatbuffer struct under its short name: a is its position in the buffer b. */
public class c_2 extends Struct {
    protected int a;
    protected ByteBuffer b;

    /** Points this struct at position i of buffer bb. */
    public void a(int i, ByteBuffer bb) {
        __reset(i, bb);
        a = i;
        b = bb;
    }
}
