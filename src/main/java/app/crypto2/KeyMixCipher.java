/*
 * Builds a derivation password by XOR-ing three hex-decoded byte arrays position by position, then
 * passes it with darkD to KeyDerivation.deriveKey. Only the first total bytes are mixed, where
 * total is the shortest of the three decoded lengths; extra bytes of longer inputs are dropped.
 */
package app.crypto2;

import android.annotation.SuppressLint;
import android.os.Build;

import keyderive.KeyDerivation;

/**
 * 将三个十六进制串逐字节异或成口令，再与 byte[] 一起交给 {@link KeyDerivation} 生成结果
 */
public final class KeyMixCipher {
    
    /**
     * 三个串解码后的最短长度与 darkD 的长度都至少要 16 字节，否则抛出 IllegalArgumentException。
     * useNative 为 true 且系统低于 API 26 时返回空数组。
     */
    @SuppressLint("NewApi")
    public static byte[] encrypt(String darkA_length_32_hex, String darkB_length_byte_less_than_256, String lightC_cannot_be_null_or_empty,
                                byte[] darkD, int resultByteCount, boolean useNative) {
        byte[] bytesA = HexUtil.fromHex(darkA_length_32_hex);
        byte[] bytesB = HexUtil.fromHex(darkB_length_byte_less_than_256);
        byte[] bytesC = HexUtil.fromHex(lightC_cannot_be_null_or_empty);
        int la = bytesA.length, lb = bytesB.length, lc = bytesC.length;
        // Example: inputs of 32, 40 and 36 hex digits decode to 16, 20 and 18 bytes, so total is
        // 16. A malformed string decodes to an empty array and so fails the length check below.
        int total = la < lb ? la : lb;
        total = total < lc ? total : lc;
        if (total >= 16 & darkD.length >= 16) {
            char[] small = new char[total];
            for (int i = 0; i < total; i++) {
                small[i] = (char) ((int) bytesA[i] ^ (int) bytesB[i] ^ (int) bytesC[i]);
            }
            if (!useNative) {
                return KeyDerivation.deriveKey(small, darkD, resultByteCount * 8, false);
            }
            else {
                if (Build.VERSION.SDK_INT >= 26) {
                    return KeyDerivation.deriveKey(small, darkD, resultByteCount * 8, true);
                }
                return new byte[0];
            }
        }
        else {
            throw new IllegalArgumentException("key length must be more than 128bit.");
        }
    }
}
