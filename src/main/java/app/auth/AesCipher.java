/*
 * Encrypts a UTF-8 string to Base64 text, and decrypts it back, with AES in CBC mode with PKCS5
 * padding, using a key and IV that the caller supplies. Both methods report any failure only
 * through a printed stack trace and a null result.
 */
package app.auth;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
* 用于 AES 对称加密/解密的抽象工具。
 * <p>
 * 这里是对 AES/CBC/PKCS5Padding 模式进行的封装。
 */

public final class AesCipher {

    /**
     * The key must be 16, 24 or 32 bytes and the IV 16 bytes, or init throws and null is returned.
     * The same key and IV always give the same output for the same input.
     */
    public static String encrypt(byte[] key, byte[] initVector, String value) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(initVector));
            // 加密并转换为 Base64 字符串表征
            byte[] encrypted = cipher.doFinal(value.getBytes("utf-8"));
            return Base64.encodeToString(encrypted, Base64.DEFAULT);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static String decrypt(byte[] key, byte[] initVector, String encrypted) {
        try {
            byte[] originData = Base64.decode(encrypted, Base64.DEFAULT);
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(initVector));
            byte[] originBytes = cipher.doFinal(originData);
            return new String(originBytes, "utf-8");
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

}
