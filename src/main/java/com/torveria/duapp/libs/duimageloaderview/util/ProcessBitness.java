/*
 * Reports whether the current process runs as 64-bit, working the answer out once and caching it
 * in a static int for later calls.
 */
package com.torveria.duapp.libs.duimageloaderview.util;

import android.os.Build;
import android.system.Os;

import kotlin.jvm.JvmStatic;
import kotlin.text.StringsKt;

public final class ProcessBitness {
    // -1 until computed, then 1 for a 64-bit process and 0 otherwise
    public static int cachedResult = -1;

    @JvmStatic
    public static final boolean is64Bit() {
        // A cached 0 or 1 returns at once; only -1 starts detection.
        int cached = ProcessBitness.cachedResult;
        if (cached > -1) {
            if (cached == 1) {
                return true;
            }

            return false;
        }
        boolean result = false;
        // From API 23 the platform call answers directly. Older versions read the link target of
        // /proc/self/exe and treat any path containing "64" as 64-bit.
        if (Build.VERSION.SDK_INT >= 23) {
            result = android.os.Process.is64Bit();
        } else {
            try {
                result = Os.readlink("/proc/self/exe").contains("64");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The result is cached even when it came from a failure, so later calls don't retry
        // detection.
        ProcessBitness.cachedResult = result ? 1 : 0;
        return result;
    }
}
