package com.google.flatbuffers;

/** The library FlatBufferBuilder under its short names. */
public class a_2 extends FlatBufferBuilder {
    public a_2(int initialSize) {
        super(initialSize);
    }

    public a_2() {
        super();
    }

    /** Aligns for size bytes after additional bytes. */
    public void m(int size, int additionalBytes) {
        prep(size, additionalBytes);
    }

    public void n(float x) {
        putFloat(x);
    }

    /** The offset of what was written last. */
    public int l() {
        return offset();
    }
}
