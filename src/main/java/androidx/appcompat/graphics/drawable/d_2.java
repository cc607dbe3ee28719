package androidx.appcompat.graphics.drawable;

public final class d_2 {
    /** (from - base) * fraction + offset: the value fraction of the way from offset toward from + offset - base. */
    public static float a(float from, float base, float fraction, float offset) {
        return (from - base) * fraction + offset;
    }
}
