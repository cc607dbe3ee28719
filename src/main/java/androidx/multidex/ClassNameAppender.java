/*
 * Appends the object's runtime class, as Class.toString gives it, to the builder and returns the
 * builder's whole text; a null object throws.
 */
package androidx.multidex;

/**
 * 将对象的类追加到 StringBuilder 并返回拼接结果
 */
public final class ClassNameAppender {
    public static String appendClassName(Object obj,StringBuilder sb) {
        sb.append(obj.getClass());
        return sb.toString();
    }
}
