/*
 * Computes the lowercase hex MD5 of a string's default-charset bytes, 32 characters long, or
 * returns "" if MD5 is unavailable.
 */
package app.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.model.ModelFileReadyChecker;

public final class Md5Util implements ModelFileReadyChecker {
    public static final String md5(String input) {
        try {
            MessageDigest md5Digest = MessageDigest.getInstance("MD5");
            md5Digest.update(input.getBytes());
            byte[] digestBytes = md5Digest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digestBytes) {
                // Masking with 0xFF stops sign extension, so byte -1 becomes "ff" instead of
                // "ffffffff"; padding then turns 0x0a's "a" into "0a".
                String hex = Integer.toHexString(b & 0xFF);
                while (hex.length() < 2) {
                    hex = '0' + hex;
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
