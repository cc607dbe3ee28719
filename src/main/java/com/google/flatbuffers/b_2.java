package com.google.flatbuffers;

import java.nio.ByteBuffer;

/** A flatbuffer vector under its short name: its start a, its element size b, its buffer c. */
public class b_2 {
    public int a;
    public int b;
    public ByteBuffer c;

    public int length() {
        return c == null ? 0 : c.getInt(a - 4);
    }

    /** Element j of a float vector (a hawk transition's bezier control points). */
    public float getValue(int j) {
        return c.getFloat(a + j * b);
    }
}
