/*
 * Produces random bytes and hex strings, by default from a fresh Bouncy Castle AES counter-mode
 * DRBG seeded by the platform's strong SecureRandom on API 26+ or SHA1PRNG otherwise. The static
 * useStrongRandom flag, shared by all callers, switches randomBytes to draw directly from that
 * platform source instead. Failures surface as an empty array or empty string, not exceptions.
 */
package app.crypto2;

import android.os.Build;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.prng.SP800SecureRandomBuilder;

public final class SecureRandomUtil {
    
    /**
     * 是否启用 bc 库的强化版 SecureRandom
     */
    public static boolean useStrongRandom = true;
    
    /**
     * 创建加密用的安全 SecureRandom 对象
     * 构建失败时返回作为熵源的 SecureRandom（可能为 null）
     */
    public static SecureRandom createSecureRandom() {
        // tmp2 only records whether a source was obtained; tmp1 is the source itself.
        SecureRandom tmp1 = null, tmp2 = null;
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                tmp1 = SecureRandom.getInstanceStrong();
                tmp2 = tmp1;
            }
        }
        catch (NoSuchAlgorithmException ignore) {
            // 回退到 SHA1PRNG
        }
        try {
            if (tmp2 == null) {
                tmp1 = SecureRandom.getInstance("SHA1PRNG");
                tmp2 = tmp1;
            }
            // The source feeds the DRBG with prediction resistance; 384 entropy bits are
            // requested, and 32 bytes drawn from the source become the nonce for a 256-bit AES
            // key.
            SP800SecureRandomBuilder builder = new SP800SecureRandomBuilder(tmp1, true);
            builder.setEntropyBitsRequired(384);
            // 用 aes 为底层算法
            AESEngine tmp = new AESEngine();
            byte[] nonce = new byte[32];
            tmp1.nextBytes(nonce);
            return builder.buildCTR(tmp, 256, nonce, false);
        }
        catch (Throwable ignore) {
        }
        return tmp1;
    }
    
    /**
     * useStrongRandom 为 true 时使用强化版本`SecureRandom`
     * 失败时返回空数组
     */
    public static byte[] randomBytes(int size) {
        // A new generator is built on every call and a null one gives an empty array; size 0 also
        // gives an empty array, so callers cannot tell the two apart.
        if (useStrongRandom) {
            SecureRandom random = createSecureRandom();
            if (random == null) {
                return new byte[0];
            }
            byte[] data = new byte[size];
            random.nextBytes(data);
            return data;
        }
        else {
            byte[] data = new byte[size];
            SecureRandom random = null;
            try {
                if (Build.VERSION.SDK_INT >= 26) {
                    random = SecureRandom.getInstanceStrong();
                }
            }
            catch (NoSuchAlgorithmException e) {
                // 回退到 SHA1PRNG
            }
            try {
                if (random == null) {
                    random = SecureRandom.getInstance("SHA1PRNG");
                }
                random.nextBytes(data);
                return data;
            }
            catch (NoSuchAlgorithmException e) {
                // 该库没有这个加密算法
            }
            catch (Exception e) {
                e.getMessage();
            }
            return new byte[0];
        }
    }
    
    /**
     * 生成 byteSize 个随机字节并转为十六进制串
     */
    public static String randomHex(int byteSize) {
        return HexUtil.toHex(randomBytes(byteSize));
    }
}
