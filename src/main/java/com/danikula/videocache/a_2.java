package com.danikula.videocache;

public final class a_2 {
    /** The checksum as an unsigned decimal number. */
    public static String a(long checksum) {
        return Long.toUnsignedString(checksum);
    }
}
