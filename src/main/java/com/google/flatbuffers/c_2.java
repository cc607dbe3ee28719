package com.google.flatbuffers;

import java.nio.ByteBuffer;

/** A flatbuffer struct under its short name: a is its position in the buffer b. */
public class c_2 extends Struct {
    public int a;
    public ByteBuffer b;
    /** a and b under the library's names, public for the hawk mounting code's reads. */
    public int bb_pos;
    public ByteBuffer bb;

    /** Points this struct at position i of buffer bb. */
    public void a(int i, ByteBuffer bb) {
        __reset(i, bb);
        a = i;
        b = bb;
    }

    @Override
    public void __reset(int i, ByteBuffer buffer) {
        super.__reset(i, buffer);
        a = bb_pos = i;
        b = bb = buffer;
    }
}
