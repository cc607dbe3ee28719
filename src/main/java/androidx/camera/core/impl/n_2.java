package androidx.camera.core.impl;

public final class n_2 {
    /** A builder of label1, first, label2, second, label3. */
    public static StringBuilder b(Object first, String label1, String label2, Object second, String label3) {
        StringBuilder builder = new StringBuilder(label1);
        builder.append(first);
        builder.append(label2);
        builder.append(second);
        builder.append(label3);
        return builder;
    }

    /** prefix, first, separator, second, suffix as one string: a(3, 4, "(", ",", ")") gives "(3,4)". */
    public static String a(int first, int second, String prefix, String separator, String suffix) {
        return prefix + first + separator + second + suffix;
    }
}
