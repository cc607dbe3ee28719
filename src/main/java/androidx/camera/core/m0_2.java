package androidx.camera.core;

public final class m0_2 {
    /** A builder of base, label, width, separator, height. */
    public static StringBuilder a(int width, int height, String base, String label, String separator) {
        StringBuilder builder = new StringBuilder(base);
        builder.append(label);
        builder.append(width);
        builder.append(separator);
        builder.append(height);
        return builder;
    }
}
