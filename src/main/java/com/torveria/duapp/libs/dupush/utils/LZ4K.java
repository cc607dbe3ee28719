package com.torveria.duapp.libs.dupush.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Decoder of the push prefetch data ("pd"): an LZ-compressed string stored as UTF-16 text, 15 bits
 * of the stream in each char offset by 32. Read by PrefetchDataHelper before the data is handed on.
 */
public final class LZ4K {
    private LZ4K() {
    }

    /** Null input gives "", empty input null, a corrupt stream null. */
    public static String decompressFromUTF16(String input) {
        if (input == null) {
            return "";
        }
        if (input.isEmpty()) {
            return null;
        }
        return decompress(new BitReader(input, 16384));
    }

    private static final class BitReader {
        final String source;
        final int resetValue;
        int value;
        int position;
        int index = 1;

        BitReader(String source, int resetValue) {
            this.source = source;
            this.resetValue = resetValue;
            this.value = source.charAt(0) - 32;
            this.position = resetValue;
        }

        /** Reads count bits, lowest first. */
        int read(int count) {
            int bits = 0;
            for (int power = 1, i = 0; i < count; i++, power <<= 1) {
                int bit = value & position;
                position >>= 1;
                if (position == 0) {
                    position = resetValue;
                    value = index < source.length() ? source.charAt(index) - 32 : 0;
                    index++;
                }
                if (bit > 0) {
                    bits |= power;
                }
            }
            return bits;
        }
    }

    private static String decompress(BitReader in) {
        List<String> dictionary = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            dictionary.add(String.valueOf((char) i));
        }
        int enlargeIn = 4;
        int numBits = 3;
        String w;
        switch (in.read(2)) {
            case 0:
                w = String.valueOf((char) in.read(8));
                break;
            case 1:
                w = String.valueOf((char) in.read(16));
                break;
            default:
                return "";
        }
        dictionary.add(w);
        StringBuilder result = new StringBuilder(w);
        while (true) {
            if (in.index > in.source.length()) {
                return "";
            }
            int code = in.read(numBits);
            if (code == 0 || code == 1) {
                dictionary.add(String.valueOf((char) in.read(code == 0 ? 8 : 16)));
                code = dictionary.size() - 1;
                if (--enlargeIn == 0) {
                    enlargeIn = 1 << numBits;
                    numBits++;
                }
            } else if (code == 2) {
                return result.toString();
            }
            String entry;
            if (code < dictionary.size()) {
                entry = dictionary.get(code);
            } else if (code == dictionary.size()) {
                entry = w + w.charAt(0);
            } else {
                return null;
            }
            result.append(entry);
            dictionary.add(w + entry.charAt(0));
            w = entry;
            if (--enlargeIn == 0) {
                enlargeIn = 1 << numBits;
                numBits++;
            }
        }
    }
}
