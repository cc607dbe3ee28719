/*
 * Holds two kinds of helper: uppercase hex encoding of bytes, and appending values to
 * semicolon-separated lists kept under two keys of a PrefsEditor.
 */
package app.auth;

import android.text.TextUtils;
import util.PrefsEditor;

public final class CodeUtils {

    public static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F',
    };

    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        int length = bytes.length;
        while (i < length) {
            byte b = bytes[i];
            // The mask drops the sign bits that >>> keeps after the byte is widened to int. For b
            // = (byte)0xAB, (b >>> 4) & 15 is 10 and b & 15 is 11, which gives "AB".
            sb.append(HEX_DIGITS[(b >>> 4) & 15]);
            sb.append(HEX_DIGITS[b & 15]);
            i++;
        }
        return sb.toString();
    }

    /**
     * 向接口类型中添加参数
     */
    public static void appendInterfaceType(PrefsEditor editor, String value) {
        if (TextUtils.isEmpty(editor.getString("interfaceType", ""))) {
            editor.putString("interfaceType", value);
            return;
        }
        editor.putString("interfaceType", editor.getString("interfaceType", "") + ";" + value);
    }

    public static void appendInterfaceCode(PrefsEditor editor, String value) {
        if (TextUtils.isEmpty(editor.getString("interfaceCode", ""))) {
            editor.putString("interfaceCode", value);
            return;
        }
        editor.putString("interfaceCode", editor.getString("interfaceCode", "") + ";" + value);
    }
}
