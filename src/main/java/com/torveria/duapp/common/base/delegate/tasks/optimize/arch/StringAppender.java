/*
 * Appends two booleans with a separator between them and a suffix after; for example, (true, ":",
 * false, ";") gives "true:false;".
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

public final class StringAppender {
    public static void appendPair(StringBuilder sb, boolean first, String separator, boolean second, String suffix) {
        sb.append(first).append(separator).append(second).append(suffix);
    }
}
