/*
 * Percent-decodes a string: each %XY with two hex digits becomes the byte 0xXY, and the collected
 * bytes are read back as UTF-8, so consecutive escapes form multi-byte characters.
 */
package analytics2;

import okhttp3.internal.Util;

import okio.Buffer;

public final class UrlDecoder {

    public static String decode(String encodeValue) {
        if (encodeValue == null) {
            return "";
        }
        int length = encodeValue.length();
        int index = 0;
        int lastSlash;

        int firstSlash;
        do {
            // With no percent sign anywhere, the input content is returned without using a buffer.
            if (index >= length) {
                return encodeValue.substring(0, length);
            }

            firstSlash = encodeValue.charAt(index);
            if (firstSlash == 37) {
                break;
            }
            ++index;
        }
        while (true);

        Buffer data = new Buffer();
        data.writeUtf8(encodeValue, 0, index);

        do {
            do {
                if (index >= length) {
                    return data.readUtf8();
                }

                firstSlash = encodeValue.codePointAt(index);
                // 37 is the code of %. A % with fewer than two characters after it, or followed by
                // a non-hex character, is copied literally.
                if (firstSlash != 37 || index + 2 >= length) {
                    data.writeUtf8CodePoint(firstSlash);
                    break;
                }

                lastSlash = Util.parseHexDigit(encodeValue.charAt(index + 1));
                int secondSlash = Util.parseHexDigit(encodeValue.charAt(index + 2));
                if (lastSlash == -1 || secondSlash == -1) {
                    data.writeUtf8CodePoint(firstSlash);
                    break;
                }

                // Example: a%20b writes a, then the byte 0x20 for %20, then b, giving a space
                // between them. The index moves past both hex digits here and past the % below.
                data.writeByte((lastSlash << 4) + secondSlash);
                index += 2;
            }
            while (false);

            index += Character.charCount(firstSlash);
        }
        while (true);
    }
}
