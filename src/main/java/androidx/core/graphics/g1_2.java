package androidx.core.graphics;

public final class g1_2 {
    /** (count - less) * stride + plus: the bytes a row of count pixels spans at the stride. */
    public static int a(int count, int less, int stride, int plus) {
        return (count - less) * stride + plus;
    }
}
