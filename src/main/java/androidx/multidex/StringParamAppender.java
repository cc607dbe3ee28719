/*
 * Writes a string, a long, then another string into the caller's builder, in that order.
 */
package androidx.multidex;

/**
 * 依次追加字符串、长整数和字符串
 */
public final class StringParamAppender {
    public static void appendLongWithStrings(long j,String str,String str2,StringBuilder sb) {
        sb.append(str);
        sb.append(j);
        sb.append(str2);
    }
}
