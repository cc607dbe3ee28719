/*
 * Encrypts a string with AES in ECB mode with PKCS5 padding and returns the ciphertext as Base64
 * without line breaks. The key is decoded from Base64 on the first call and kept in the static
 * field. Any exception is printed and yields null.
 */
package com.torveria.duapp.modules.rn.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AesEncryptor {
    public static byte[] key = null;

    public static String encrypt(String str) {
        String content = null;
        try {
            if (key == null)
                key = Base64.decode("BASE64_AES_KEY_PLACEHOLDER".getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
            SecretKeySpec signKey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, signKey);
            byte[] result = cipher.doFinal(str.getBytes("UTF-8"));
            content = new String(Base64.encode(result, Base64.NO_WRAP), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();

        }
        return content;
    }

}
