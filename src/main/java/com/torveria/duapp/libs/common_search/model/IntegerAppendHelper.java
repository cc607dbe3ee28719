/*
 * Writes str, str2, the integer and str3 in order, e.g. (5, "B(", "n=", ")") appends "B(n=5)".
 */
package com.torveria.duapp.libs.common_search.model;

public final class IntegerAppendHelper {
    public static void appendInteger(Integer num, String str, String str2, String str3, StringBuilder sb2) {
        sb2.append(str);
        sb2.append(str2);
        sb2.append(num);
        sb2.append(str3);
    }
}
