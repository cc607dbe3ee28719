/*
 * Turns text into deflate-compressed, Base64-encoded text, and gives subclasses an upload callback
 * whose start event does nothing.
 */
package app.apm;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DeflaterOutputStream;

import app.xmp.UploadCallback;

public abstract class DeflateCompressor implements UploadCallback {

    public static String compress(final String content) {
        try {
            // Null or empty input returns "", the same value returned after a compression failure.
            if (content == null || content.length() == 0) {
                return "";
            }
            byte[] sourceContent = content.getBytes();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // Closing the deflater stream at the end of this block finishes the compressed data,
            // so output must be read only after the block.
            try (DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(output)) {
                deflaterOutputStream.write(sourceContent);
            }
            byte[] byteArray = output.toByteArray();
            // DEFAULT mode wraps lines, so the result can contain newlines.
            byte[] encode = Base64.encode(byteArray, Base64.DEFAULT);
            return new String(encode);
        } catch (IOException e) {
            ApmErrors.reportUnexpectedException(e);
        }
        return "";
    }

    @Override
    public void onStart() {

    }
}
