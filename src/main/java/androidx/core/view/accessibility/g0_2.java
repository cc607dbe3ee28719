package androidx.core.view.accessibility;

/**
 * A StringBuilder helper under its short name: a(builder, flag, end) appends the flag and the
 * closing character and returns the builder's whole text (Permission2.toString).
 */
public final class g0_2 {
    private g0_2() {
    }

    public static String a(StringBuilder builder, boolean flag, char end) {
        return builder.append(flag).append(end).toString();
    }
}
