/*
 * Deflates a byte array in zlib format with java.util.zip.Deflater, and returns the input array
 * itself if deflating throws.
 */
package com.torveria.duapp.common.utils;

import app.log2.AppLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;

public final class CompressUtils {

    public static byte[] compress(byte[] data) {
        // falls back to the uncompressed input if deflating fails
        byte[] output = data;

        Deflater compresser = new Deflater();

        compresser.reset();
        compresser.setInput(data);
        compresser.finish();
        // The input length is only the starting capacity; the stream grows when the output is
        // larger, as it can be for small or incompressible input.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
        try {
            byte[] buf = new byte[1024];
            int i;
            // Because finish() was called, deflate keeps producing bytes until all output is
            // drained and then returns 0, which ends the loop.
            while ((i = compresser.deflate(buf)) > 0) {
                bos.write(buf, 0, i);
            }
            output = bos.toByteArray();
        } catch (Exception e) {
            AppLogger.error("CompressUtils enCompress", e);
        } finally {
            try {
                bos.close();
            } catch (IOException e) {
                AppLogger.error("CompressUtils close io", e);
            }
        }
        compresser.end();
        return output;
    }
}
