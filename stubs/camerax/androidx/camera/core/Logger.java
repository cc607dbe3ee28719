// Stand-in for CameraX (androidx.camera, the app's patched build of it): the camera is a device that
// this build has no access to, so nothing here opens one. Called members only.
package androidx.camera.core;

import android.util.Log;

public final class Logger {
    private static int minLogLevel = Log.DEBUG;

    private Logger() {
    }

    /** Messages below this android.util.Log level are dropped. */
    public static void setMinLogLevel(int level) {
        minLogLevel = level;
    }

    public static void d(String tag, String message) {
        if (minLogLevel <= Log.DEBUG) Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        if (minLogLevel <= Log.INFO) Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        if (minLogLevel <= Log.WARN) Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        if (minLogLevel <= Log.ERROR) Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        if (minLogLevel <= Log.ERROR) Log.e(tag, message, throwable);
    }
}
