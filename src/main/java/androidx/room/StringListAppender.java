/*
 * Static helpers that append values to the caller's builder in argument order, writing lists
 * through their toString.
 */
package androidx.room;

import java.util.List;

/**
 * 向 StringBuilder 依次追加字符串或 List
 */
public final class StringListAppender {
    public static void appendFourStrings(StringBuilder sb,String str,String str2,String str3,String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }
    /**
     * For standard lists [a, b] and [c] with separators " / " and "!", the builder gains "[a, b] /
     * [c]!".
     */
    public static void appendTwoLists(StringBuilder sb,List list,String str,List list2,String str2) {
        sb.append(list);
        sb.append(str);
        sb.append(list2);
        sb.append(str2);
    }
}
