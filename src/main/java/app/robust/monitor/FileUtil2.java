/*
 * Helpers for the monitor package: an MD5 of a file read in 1 KB chunks, a URL-encoded Android ID
 * cached in a static field, and a null-or-empty string test. fetchAndroidId has to run before
 * androidId is read, or readers get the initial "".
 */
package app.robust.monitor;

import android.annotation.SuppressLint;
import android.app.Application;

import com.l1l.PrivacyApiAsm;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class FileUtil2 {
    public static String androidId = "";

    /** The file's MD5 as 32 lower-case hex digits; "" when it can't be read. */
    public static String computeFileMd5(File file) {
        final String ALGORITHM = "MD5";
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance(ALGORITHM);
            int length;
            while ((length = in.read(buf)) > 0) {
                digest.update(buf, 0, length);
            }
            // Signum 1 keeps the digest positive. toString(16) drops leading zeros, so a digest
            // whose first byte is 0x0a gives 31 digits, and the loop puts the zero back to reach
            // 32.
            BigInteger bigInt = new BigInteger(1, digest.digest());
            String hex = bigInt.toString(16);
            while (hex.length() < 32) {
                hex = "0" + hex;
            }
            return hex;
        } catch (NoSuchAlgorithmException | IOException e) {
            RobustLog.logMessage(e.getLocalizedMessage());
            e.printStackTrace();
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static void fetchAndroidId(final Application app) {
        try {
            // Any throwable from the read or the UTF-8 encoding is only printed and leaves
            // androidId at its previous value.
            String value = PrivacyApiAsm.getSecureString(app.getContentResolver(), "android_id");
            androidId = URLEncoder.encode(value, "utf-8");
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public static boolean isNonEmpty(String value) {
        return value != null && value.length() > 0;
    }
}
