/*
 * Compresses a byte array with zlib deflate at default settings, draining the deflater into a
 * growing buffer 1 KB at a time. If anything throws, the failure is logged and reported for the
 * encrypt-file step, and the original bytes come back, so the result alone does not show whether
 * compression happened.
 */
package app.compress;

import android.util.Log;

import com.torveria.duapp.modules.financialstagesdk.helper.bm.EncryptUploadStep;

import finance.UploadIdImageHelper2;

import logging.Logger2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;

public final class CompressUtils {

    public static byte[] compress(byte[] input) {
        Deflater deflater = new Deflater();
        deflater.reset();
        deflater.setInput(input);
        // finish() marks the input complete, so deflate keeps producing bytes until the stream is
        // flushed and a 0 return means done.
        deflater.finish();
        byte[] result;
        ByteArrayOutputStream bos = new ByteArrayOutputStream(input.length);
        try {
            byte[] compressed;
            byte[] buf = new byte[1024];
            while (true) {
                int count = deflater.deflate(buf);
                if (count > 0) {
                    bos.write(buf, 0, count);
                } else {
                    compressed = bos.toByteArray();
                    break;
                }
            }
            result = compressed;
        } catch (Exception e) {
            Logger2.tag("CompressUtils").d("CompressUtils enCompress", e);
            // On failure the uncompressed input is returned
            result = input;
            UploadIdImageHelper2.reportEncryptUploadFailure(EncryptUploadStep.ENCRYPT_UPLOAD_STEP_ENCRYPT_FILE_BY_SLAT.getStep(), Log.getStackTraceString(e), "enCompress");
        } finally {
            try {
                bos.close();
            } catch (IOException e) {
                Logger2.tag("CompressUtils").d("CompressUtils close io", e);
            }
        }
        // end() frees the deflater's native memory on both the success and fallback paths.
        deflater.end();
        return result;
    }
}
