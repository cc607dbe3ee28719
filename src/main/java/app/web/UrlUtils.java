/*
 * Decodes percent-encoded URL strings and peels off repeated layers of encoding. decodeIfEncoded
 * sends strings starting with "http" to decodeRepeatedly, which scans against the two character
 * sets to decide whether another UTF-8 pass through decode is needed.
 */
package app.web;

import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.BitSet;

import app.log2.AppLogger;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UrlUtils {
    @NotNull
    public static final BitSet unreservedChars;
    @NotNull
    public static final BitSet allowedChars;

    // Letters, digits and "-_.*" are unreserved; the allowed set also takes "%" and "+"
    static {
        BitSet bitSet = new BitSet(128);
        unreservedChars = bitSet;
        BitSet bitSet2 = new BitSet(128);
        allowedChars = bitSet2;
        for (int i2 = 97; i2 < 123; i2++) {
            char c = (char) i2;
            bitSet.set(c);
            bitSet2.set(c);
        }
        for (int i2 = 65; i2 < 91; i2++) {
            char c = (char) i2;
            bitSet.set(c);
            bitSet2.set(c);
        }
        for (int i2 = 48; i2 < 58; i2++) {
            char c = (char) i2;
            bitSet.set(c);
            bitSet2.set(c);
        }
        bitSet.set(45);
        bitSet.set(95);
        bitSet.set(46);
        bitSet.set(42);
        bitSet2.set(45);
        bitSet2.set(95);
        bitSet2.set(46);
        bitSet2.set(42);
        bitSet2.set(37);
        bitSet2.set(43);
    }

    @Nullable
    public static String decode(@Nullable String str) {
        Charset charset = StandardCharsets.UTF_8;
        // Null and empty input come back unchanged.
        if (str == null || str.length() == 0) {
            return str;
        }
        try {
            String decode = URLDecoder.decode(str, charset.name());
            return decode;
        } catch (Exception e) {
            AppLogger.error("exception：", e);
            return str;
        }
    }

    @Nullable
    public static String decodeIfEncoded(@Nullable String str) {
        if (str != null) {
            try {
                // The prefix check is case-sensitive, so "HTTP..." and strings that are not URLs
                // are returned as given.
                if (StringsKt.startsWith(str, "http", false)) {
                    return decodeRepeatedly(str);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return str;
            }
        }
        return str;
    }

    // Decodes up to five times while the string still looks percent-encoded
    @Nullable
    public static String decodeRepeatedly(@NotNull String str) {
        int i2 = 0;
        while (i2 < 5) {
            if (str.length() == 0) {
                return str;
            }
            int length = str.length();
            int i4 = 0;
            for (int i5 = 0; i5 < length; i5++) {
                char charAt = str.charAt(i5);
                // A character outside allowedChars, such as ':' or '/', means there is no further
                // layer to decode.
                if (!allowedChars.get(charAt)) {
                    return str;
                }
                // Counts unreserved characters; if every character is one, there is nothing to
                // decode.
                if (unreservedChars.get(charAt)) {
                    i4++;
                }
                if (charAt == '%') {
                    int i6 = i5 + 2;
                    // A '%' needs two following characters that are hex digits, otherwise the
                    // string is returned as it is; "ab%4" ends the scan at once.
                    if (i6 >= str.length()) {
                        return str;
                    }
                    i5++;
                    char charAt2 = str.charAt(i5);
                    char charAt3 = str.charAt(i6);
                    if (!isHexDigit(charAt2)) {
                        return str;
                    }
                    if (!isHexDigit(charAt3)) {
                        return str;
                    }
                    // Jumps to the second hex digit; the loop increment then moves past it.
                    i5 = i6;
                }
            }
            if (i4 == str.length()) {
                return str;
            }
            // '+' is allowed but not unreserved, so "a+b" still gets a pass and becomes "a b".
            str = decode(str);
            if (str == null) {
                str = "";
            }
            i2++;
        }
        return str;
    }

    public static boolean isHexDigit(char c) {
        // Upper bounds are exclusive: ':' follows '9', and 'G' and 'g' follow 'F' and 'f', so only
        // 0-9, A-F and a-f pass.
        return ('0' <= c && c < ':') || ('A' <= c && c < 'G') || ('a' <= c && c < 'g');
    }
}
