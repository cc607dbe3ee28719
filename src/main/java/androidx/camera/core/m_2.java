package androidx.camera.core;

public final class m_2 {
    /** A builder of label, value, next label. */
    public static StringBuilder a(long value, String label, String nextLabel) {
        StringBuilder builder = new StringBuilder(label);
        builder.append(value);
        builder.append(nextLabel);
        return builder;
    }
}
