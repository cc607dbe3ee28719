/*
 * Reads the device brand, OS name and OS version once, in a static initializer, and exposes them
 * as constants. A fallback string replaces any lookup that throws.
 */
package com.torvivia.sdk;

import android.os.Build;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeviceInfo {
    @Nullable
    public static final String osName;

    @Nullable
    public static final String osVersion;

    @NotNull
    public static final String brand;

    static {
        String _brand;
        try {
            _brand = Build.BRAND;//android.os.Build.BRAND
            // A null or empty brand becomes "unknown", so brand is never null, as its annotation
            // promises.
            if (_brand == null || _brand.length() == 0) {
                _brand = "unknown";
            }
        } catch (Exception e) {
            _brand = "unknown";
        }
        brand = _brand;

        String _osName;
        try {
            // getProperty returns the given default only when the property is absent, and the
            // catch covers a lookup that throws, such as a SecurityException.
            _osName = System.getProperty("os.name", "Android");
        } catch (Exception e) {
            _osName = "Android";
        }

        osName = _osName;

        String _osVersion;
        try {
            _osVersion = System.getProperty("os.version", "unknown");
        } catch (Exception e) {
            _osVersion = "unknown";
        }
        osVersion = _osVersion;
    }
}
