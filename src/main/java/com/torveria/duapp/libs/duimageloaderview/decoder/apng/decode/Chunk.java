/*
 * Base for parsed APNG chunks: it records where a chunk starts in the stream and its data length.
 * encodePng in ApngFrame uses both to copy chunk bytes back out. fourCcToInt turns a tag into the
 * int form used for chunk type constants.
 */
package com.torveria.duapp.libs.duimageloaderview.decoder.apng.decode;

import android.text.TextUtils;

import java.io.IOException;

public class Chunk {
    public int length;
    public int offset;

    public static int fourCcToInt(String fourCc) {
        // Null, empty or wrong-length tags all map to this one fixed value.
        if (TextUtils.isEmpty(fourCc) || fourCc.length() != 4) {
            return -1159790593;
        }
        // Only the low 8 bits of each character are kept. The first character goes in the low
        // byte, so writing the result with putIntLE restores the tag in order.
        return (fourCc.charAt(0) & 255) | ((fourCc.charAt(3) & 255) << 24) | ((fourCc.charAt(2) & 255) << 16) | ((fourCc.charAt(1) & 255) << 8);
    }

    /**
     * Reads nothing by default; subclasses read their own payload fields.
     */
    public void readData(ApngStreamReader streamReader) throws IOException {
    }
}
