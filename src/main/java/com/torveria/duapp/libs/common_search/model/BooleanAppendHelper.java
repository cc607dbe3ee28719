/*
 * Appends prefix, field name, boolean and suffix, e.g. (true, "A(", "on=", ")") gives
 * "A(on=true)"; null appends "null".
 */
package com.torveria.duapp.libs.common_search.model;

public final class BooleanAppendHelper {
    public static void appendBoolean(Boolean bool, String str, String str2, String str3, StringBuilder sb2) {
        sb2.append(str);
        sb2.append(str2);
        sb2.append(bool);
        sb2.append(str3);
    }
}
