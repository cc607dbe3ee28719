/*
 * Writes an XMP payload into a WebP file and reads the file back to check it, and also adapts a
 * Function1 to ThrowingConsumer. writeSegment replaces an existing XMP chunk, or appends a new one
 * after ensureVp8xChunk succeeds, then rewrites the RIFF size. Any failed check returns false with
 * a log line, while I/O errors propagate to the caller.
 */
package com.torveria.duapp.common.helper;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;

import common.function.ThrowingConsumer;
import app.log2.AppLogger;
import com.torveria.media.exif.WebPXmpWriter;
import com.torveria.media.exif.XmpAtomicFileHelper;

import kotlin.jvm.functions.Function1;

public final class WebPXmpCallback implements ThrowingConsumer, XmpAtomicFileHelper.SegmentWriter {
    public final Object target;

    public WebPXmpCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public boolean writeSegment(File file) throws Exception {
        byte[] payload;
        try (RandomAccessFile output = new RandomAccessFile(file, "rw")) {
            if (!WebPXmpWriter.isWebpFile(output)) {
                AppLogger.warn("WebPXmpWriter not a WebP file: " + file.getName());
                return false;
            }
            long[] chunk = WebPXmpWriter.findXmpChunk(output);
            // As a SegmentWriter the target must be the XMP payload bytes; the check pass below
            // reuses them.
            payload = (byte[]) this.target;
            if (chunk != null) {
                WebPXmpWriter.replaceXmpChunk(output, chunk, payload);
            } else {
                // WebP allows metadata chunks only in the extended VP8X format; a false result
                // stops the method before anything is appended.
                if (!WebPXmpWriter.ensureVp8xChunk(output)) {
                    return false;
                }
                // Append a new XMP chunk, padded to an even size
                output.seek(output.length());
                output.write("XMP ".getBytes("US-ASCII"));
                WebPXmpWriter.writeUint32LE(output, payload.length);
                output.write(payload);
                // RIFF chunks are padded to an even size and the pad byte is not counted: a
                // 101-byte payload records 101 and writes 102 bytes.
                if (payload.length % 2 != 0) {
                    output.write(0);
                }
            }
            // Update the RIFF size field
            long length = output.length();
            output.seek(4L);
            // The RIFF size excludes the 8-byte "RIFF" tag and size field, so a 5000-byte file
            // stores 4992.
            WebPXmpWriter.writeUint32LE(output, (int) (length - 8L));
        }
        try (RandomAccessFile input = new RandomAccessFile(file, "r")) {
            if (!WebPXmpWriter.isWebpFile(input)) {
                AppLogger.error("WebPXmpWriter validation failed: invalid WebP header after write");
                return false;
            }
            long length = input.length();
            input.seek(4L);
            int riffSize = WebPXmpWriter.readUint32LE(input);
            long expected = length - 8L;
            if (riffSize != expected) {
                AppLogger.error("WebPXmpWriter validation failed: RIFF size mismatch expected=" + expected + " actual="
                        + riffSize);
                return false;
            }
            // chunk[1] is the payload's offset and chunk[2] its length, as the read below uses
            // them; the length excludes any pad byte.
            long[] chunk = WebPXmpWriter.findXmpChunk(input);
            if (chunk == null) {
                AppLogger.error("WebPXmpWriter validation failed: XMP chunk not found after write");
                return false;
            }
            if (chunk[2] != payload.length) {
                AppLogger.error("WebPXmpWriter validation failed: XMP chunk size mismatch expected=" + payload.length
                        + " actual=" + chunk[2]);
                return false;
            }
            input.seek(chunk[1]);
            byte[] actual = new byte[(int) chunk[2]];
            input.readFully(actual);
            if (!Arrays.equals(actual, payload)) {
                AppLogger.error("WebPXmpWriter validation failed: XMP payload content mismatch");
                return false;
            }
        }
        return true;
    }

    @Override
    public void accept(Object obj) {
        ((Function1) this.target).invoke(obj);
    }
}
