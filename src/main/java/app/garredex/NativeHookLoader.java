package app.garredex;

import android.content.Context;

public final class NativeHookLoader {

    public static final NativeHookLoader INSTANCE = new NativeHookLoader();

    public static boolean loaded;

    /**
     * Synchronized so that only one caller loads; once loading succeeds, later calls return at
     * once.
     */
    public final synchronized void loadGarredex(Context context) {
        if (loaded) {
            return;
        }
        try {
            System.loadLibrary("garredex");
            loaded = true;
        } catch (Throwable firstError) {
            try {
                // Fallback path under the app data directory; if it also fails, loaded stays false
                // and a later call tries again.
                System.load(context.getFilesDir().getParent() + "/lib/libxhook.so");
                loaded = true;
            } catch (Throwable secondError) {
                secondError.printStackTrace();
            }
        }
    }
}
