package androidx.appcompat.view;

/**
 * A StringBuilder helper under its short name: c("url:", url, " file:") starts a builder with the
 * three texts and returns it for further appends; a null part is written as "null".
 */
public final class a_2 {
    public static StringBuilder c(String prefix, String value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }
}
