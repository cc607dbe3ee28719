/*
 * Converts between byte arrays and lowercase two-digit hex text; decoding reports every failure by
 * returning an empty array instead of throwing.
 */
package app.crypto2;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

public final class HexUtil {
    
    /**
     * bytes转成16进制表示字符串
     * null 或空数组返回空串
     */
    public static String toHex(byte[] data) {
        if (data == null || data.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            // Masking with 0xFF maps signed bytes to 0..255, so -1 becomes "ff" rather than a
            // sign-extended eight-digit string.
            String s = Integer.toHexString((int) data[i] & 0xFF);
            // Single-digit values get a leading zero, e.g. 10 gives "0a".
            if (s.length() == 1) {
                builder.append('0');
            }
            builder.append(s);
        }
        return builder.toString();
    }
    
    /**
     * error return `byte[0]`
     */
    public static byte[] fromHex(String hex) {
        if (TextUtils.isEmpty(hex)) {
            return new byte[0];
        }
        String target;
        try {
            target = hex.toUpperCase(Locale.ENGLISH);
        }
        catch (Throwable e) {
            e.getMessage();
            return new byte[0];
        }
        // An odd-length input ignores its last digit, since only length / 2 pairs are read.
        byte[] result = new byte[target.length() / 2];
        try {
            byte[] bytes = target.getBytes("UTF-8");
            for (int i = 0; i < result.length; i++) {
                int pos = i * 2;
                // Each pair is decoded digit by digit: "1A" gives high 1 << 4 = 16 and low 10, and
                // 16 ^ 10 = 26 = 0x1A. A non-hex digit makes Byte.decode throw
                // NumberFormatException, which is caught below.
                byte high = Byte.decode("0x" + new String(new byte[]{bytes[pos]}, "UTF-8"));
                high = (byte) (high << 4);
                byte low = Byte.decode("0x" + new String(new byte[]{bytes[pos+1]}, "UTF-8"));
                result[i] = (byte) (high ^ low);
            }
            return result;
        }
        catch (UnsupportedEncodingException | NumberFormatException e) {
            e.getMessage();
        }
        return new byte[0];
    }
}
