package animation3;

import kotlin.jvm.JvmStatic;

public final class FloatCompare {
    /**
     * NaN-safe approximate equality: two NaN values are equal, otherwise the difference must be
     * below 1e-5.
     */
    @JvmStatic
    public static final boolean nearlyEqual(float a, float b) {
        // The tolerance is absolute, not relative. For example, 1e6f and the next float up differ
        // by 0.0625, so they compare unequal.
        if (!Float.isNaN(a) && !Float.isNaN(b)) {
            return Math.abs(b - a) < 1.0E-5f;
        }
        return Float.isNaN(a) && Float.isNaN(b);
    }
}
