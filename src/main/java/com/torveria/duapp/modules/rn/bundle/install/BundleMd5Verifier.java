/*
 * Checks a bundle file against an expected MD5. The file is streamed through a MessageDigest in
 * 8192-byte chunks, each digest byte is formatted with the shared digest formatter, and the result
 * is compared to the expected string ignoring case. The instance method delegates to the static
 * one. Any failure, such as a missing file, is rethrown unchanged rather than returned as false.
 */
package com.torveria.duapp.modules.rn.bundle.install;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class BundleMd5Verifier {
    /**
     * Returns whether the MD5 of the file's full contents, as lowercase hex, matches str (case
     * ignored).
     */
    public static boolean a(@NotNull File file, @NotNull String str) {
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file), 8192);
            try {
                byte[] bArr = new byte[8192];
                // read returns -1 at end of stream, which ends the loop; a zero-length read feeds
                // nothing to the digest and the loop reads again.
                for (int read = bufferedInputStream.read(bArr); read >= 0; read = bufferedInputStream.read(bArr)) {
                    if (read > 0) {
                        instance.update(bArr, 0, read);
                    }
                }
            } catch (Throwable th) {
                // On a read failure the stream is closed with that failure as the cause, and the
                // original throwable then reaches the outer catch.
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(bufferedInputStream, th);
                }
            }
            // After a normal read the stream is closed with no cause, so any close error
            // propagates as is.
            CloseableKt.closeFinally(bufferedInputStream, null);
            StringBuilder hex = new StringBuilder();
            for (byte b : instance.digest()) {
                hex.append(DigestFormatterKt.getDigestFormatter().invoke(b));
            }
            // Because ignoreCase is true, an expected value written in upper case still matches
            // the same digest.
            return StringsKt.equals(hex.toString(), str, true);
        } catch (Throwable th) {
            // Checked exceptions such as IOException or NoSuchAlgorithmException leave unwrapped,
            // although the method declares none.
            throw sneakyThrow(th);
        }
    }

    /** Whether bundleFile's MD5 is expectedMd5. */
    public boolean verifyMd5(@NotNull File bundleFile, @NotNull String expectedMd5) {
        return a(bundleFile, expectedMd5);
    }

    // Rethrows checked exceptions without declaring them, as Kotlin does
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
