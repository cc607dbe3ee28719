package com.google.flatbuffers;

import java.nio.ByteBuffer;

/**
 * A flatbuffer table under its short name: a is its position in the buffer b. The reads are the
 * library Table's.
 */
public class d_2 extends Table {
    public int a;
    public ByteBuffer b;
    /** a and b under the library's names, for the hawk mounting code's reads. */
    public int bb_pos;
    public ByteBuffer bb;

    /** Points this table at position i of buffer bb. */
    public void c(int i, ByteBuffer bb) {
        __reset(i, bb);
        a = i;
        b = bb;
    }

    /** The offset of the field at the vtable offset, 0 when the field is absent. */
    public int b(int vtableOffset) {
        return b == null ? 0 : __offset(vtableOffset);
    }

    /** The position that the offset stored at position offset points to. */
    public int a(int offset) {
        return __indirect(offset);
    }

    /** The string stored at position offset. */
    public String d(int offset) {
        return __string(offset);
    }

    /** The start of the vector whose field is at the given offset. */
    public int e(int offset) {
        return __vector(offset);
    }

    /** The length of the vector whose field is at the given offset. */
    public int f(int offset) {
        return __vector_len(offset);
    }

    @Override
    public void __reset(int i, ByteBuffer buffer) {
        super.__reset(i, buffer);
        a = bb_pos = i;
        b = bb = buffer;
    }

    @Override
    public int __offset(int vtableOffset) {
        return super.__offset(vtableOffset);
    }

    @Override
    public int __indirect(int offset) {
        return super.__indirect(offset);
    }

    @Override
    public int __vector(int offset) {
        return super.__vector(offset);
    }

    @Override
    public int __vector_len(int offset) {
        return super.__vector_len(offset);
    }
}
