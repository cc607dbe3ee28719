package com.google.flatbuffers;

import java.nio.ByteBuffer;

/**
 * A flatbuffer table under its short name: a is its position in the buffer b. The reads are the
 * library Table's.
 */
public class d_2 extends Table {
    protected int a;
    protected ByteBuffer b;

    /** Points this table at position i of buffer bb. */
    public void c(int i, ByteBuffer bb) {
        __reset(i, bb);
        a = i;
        b = bb;
    }

    /** The offset of the field at the vtable offset, 0 when the field is absent. */
    protected int b(int vtableOffset) {
        return b == null ? 0 : __offset(vtableOffset);
    }

    /** The position that the offset stored at position offset points to. */
    protected int a(int offset) {
        return __indirect(offset);
    }

    /** The string stored at position offset. */
    protected String d(int offset) {
        return __string(offset);
    }

    /** The start of the vector whose field is at the given offset. */
    protected int e(int offset) {
        return __vector(offset);
    }

    /** The length of the vector whose field is at the given offset. */
    protected int f(int offset) {
        return __vector_len(offset);
    }
}
