package util.hex;

import android.text.TextUtils;

import java.lang.reflect.Method;

public final class HexUtils {

    /**
     * Returns the Android system property for the given key, or {@code null}
     * if it is empty or cannot be read.
     */
    public static String getSystemProperty(String key) {
        String value;

        try {
            // SystemProperties is hidden from the SDK, so it is reached by reflection. Any
            // failure, including a missing class, gives null.
            Class c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", new Class[]{String.class});
            value = (String) get.invoke((Object) null, new Object[]{key});
        } catch (Throwable ignored) {
            value = null;
        }

        // An empty value also becomes null, so an unset key and an empty one look the same.
        return !TextUtils.isEmpty(value) ? value : null;
    }

    /**
     * Converts an {@code int} to a nine-char string: {@code '+'} or {@code '-'}
     * followed by eight hex digits of the absolute value.
     */
    public static String toSignedHex(int value) {
        char[] buf = new char[9];
        int i;
        if (value < 0) {
            buf[0] = '-';
            // Integer.MIN_VALUE stays negative after negation. The arithmetic shift still yields
            // "-80000000", and -255 gives "-000000ff".
            value = -value;
        } else {
            buf[0] = '+';
        }

        for (i = 0; i < 8; ++i) {
            // Digits are filled from the right in lower case. Eight digits consume all 32 bits.
            buf[8 - i] = Character.forDigit(value & 15, 16);
            value >>= 4;
        }

        return new String(buf);
    }

    /**
     * Converts the lowest 8 bits of an {@code int} to two hex digits, with no
     * prefix. Other bits are silently ignored.
     */
    public static String toHexByte(int value) {
        char[] buf = new char[2];

        for (int i = 0; i < 2; ++i) {
            // For example, 0x1ab gives "ab".
            buf[1 - i] = Character.forDigit(value & 0xf, 16);
            value >>= 4;
        }

        return new String(buf);
    }

    /**
     * Converts the lowest 16 bits of an {@code int} to four hex digits, with no
     * prefix. Other bits are silently ignored.
     */
    public static String toHexShort(int value) {
        char[] buf = new char[4];

        for (int i = 0; i < 4; ++i) {
            // For example, 0x12345 gives "2345".
            buf[3 - i] = Character.forDigit(value & 0xf, 16);
            value >>= 4;
        }

        return new String(buf);
    }

    /***
     * Converts an {@code int} to eight hex digits, with no prefix.
     */
    public static String toHexInt(int value) {
        char[] buf = new char[8];

        for (int i = 0; i < 8; ++i) {
            buf[7 - i] = Character.forDigit(value & 0xf, 16);
            value >>= 4;
        }

        return new String(buf);
    }

    /***
     * Converts a {@code long} to sixteen hex digits, with no prefix.
     */
    public static String toHexLong(long value) {
        char[] buf = new char[16];

        for (int i = 0; i < 16; ++i) {
            // The cast keeps the low 32 bits before masking. Sixteen shifts consume all 64 bits,
            // so -1L gives "ffffffffffffffff".
            buf[15 - i] = Character.forDigit((int) value & 0xf, 16);
            value >>= 4;
        }

        return new String(buf);
    }

    /**
     * Converts an {@code int} to a lower-case hex string, returning just the
     * character with no leading {@code 0x}. Uses only least significant 4 bits;
     * others are silently ignored.
     */
    public static String toHexDigit(int value) {
        char[] buf = new char[1];
        // For example, 26 gives "a".
        buf[0] = Character.forDigit(value & 0xf, 16);
        return new String(buf);
    }
}
