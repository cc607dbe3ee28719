/*
 * Process-wide static slots: a nullable gesture detector plus a pending flag and count.
 */
package com.torveria.duapp.common.helper;

import org.jetbrains.annotations.Nullable;

public final class GestureDetectorHolder {

    @Nullable
    public static GestureTouchDetector gestureDetector;

    public static boolean pending;

    public static int pendingCount;
}
