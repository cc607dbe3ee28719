/*
 * Computes HMAC-SHA1 digests, keeping one lazily created Mac as a prototype that is cloned on each
 * call, so concurrent callers never share an initialised instance.
 */
package auth;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密工具类
 */
final public class HmacSha1Util {
    public static volatile Mac mac;
    public static final Object LOCK = new Object();

    public static byte[] hmacSha1(byte[] key, byte[] data) {
        try {
            // Double-checked locking; the volatile field makes the published instance visible to
            // other threads.
            if (mac == null) {
                synchronized (LOCK) {
                    if (mac == null) {
                        mac = Mac.getInstance("HmacSHA1");
                    }
                }
            }

            Mac mac2;
            try {
                mac2 = (Mac) mac.clone();
            } catch (CloneNotSupportedException e) {
                // Providers whose Mac cannot be cloned fall back to a fresh instance on every
                // call.
                mac2 = Mac.getInstance("HmacSHA1");
            }

            mac2.init(new SecretKeySpec(key, "HmacSHA1"));
            return mac2.doFinal(data);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Unsupported algorithm: HmacSHA1");
        } catch (InvalidKeyException e) {
            throw new RuntimeException("key must not be null");
        }
    }
}
