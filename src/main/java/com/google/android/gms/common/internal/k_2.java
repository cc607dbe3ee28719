package com.google.android.gms.common.internal;

/**
 * An argument check under its short name: a(condition, message) throws
 * IllegalArgumentException with the message when the condition is false (MlKitBitmapAnalyzer).
 */
public final class k_2 {
    private k_2() {
    }

    public static void a(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
