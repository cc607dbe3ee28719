/*
 * Decrypts a hex-encoded AES/ECB ciphertext with NoPadding, then removes trailing padding itself.
 * The input's last two characters are cut off before hex decoding. Empty or too-short input, any
 * exception and an empty decrypted text all return null.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import android.text.TextUtils;

import com.facebook.common.util.Hex;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipherUtils {
    public static String decryptString(String str) {
        String str2 = null;
        // Two characters or fewer leave nothing to decode once the two-character suffix is cut, so
        // they return null.
        if (TextUtils.isEmpty(str) || str.length() <= 2) {
            return null;
        }
        String hexText = str.substring(0, str.length() - 2);
        String decrypted;
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(StandardCharsets.UTF_8.name()), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, secretKeySpec);
            // The decrypted bytes become a String using the platform default charset.
            decrypted = new String(cipher.doFinal(Hex.decodeHex(hexText)));
        } catch (Exception e) {
            e.printStackTrace();
            decrypted = null;
        }
        if (TextUtils.isEmpty(decrypted)) {
            return null;
        }
        if (!TextUtils.isEmpty(decrypted)) {
            // strip trailing padding where the last char gives the pad length (1..16)
            int length = decrypted.length();
            char padding = decrypted.charAt(length - 1);
            // The length check keeps the start index from going negative. Example: "abc" plus
            // three chars of value 3 gives length 6 and i = 3; all three match, so "abc" is
            // returned. If any tail char differs, the text is returned unchanged.
            if (padding >= 1 && padding <= 16 && length >= padding) {
                int i = length - padding;
                for (int i2 = i; i2 < length; i2++) {
                    if (decrypted.charAt(i2) != padding) {
                        return decrypted;
                    }
                }
                str2 = decrypted.substring(0, i);
            } else {
                str2 = decrypted;
            }
        }
        return str2;
    }
}
