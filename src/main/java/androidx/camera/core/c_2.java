package androidx.camera.core;

public final class c_2 {
    /** Joins the two texts: a(host, "/path") gives host + "/path"; a null gives "null". */
    public static String a(String first, Object second) {
        return first + second;
    }

    /**
     * Appends text, separator, number and end to the builder: b(3, "line", " ", "\n", sb)
     * appends "line 3\n".
     */
    public static void b(int value, String text, String separator, String end, StringBuilder builder) {
        builder.append(text).append(separator).append(value).append(end);
    }
}
