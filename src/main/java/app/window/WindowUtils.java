package app.window;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import app.debug.EnvFlags;

import app.log2.AppLogger;

public final class WindowUtils {

    public static void setDecorFitsSystemWindows(@NonNull Window window, boolean decorFitsSystemWindows) {
        try {
            // API 30 has a direct call; older versions emulate it with system-UI flags.
            if (Build.VERSION.SDK_INT >= 30) {
                window.setDecorFitsSystemWindows(decorFitsSystemWindows);
            } else {
                View decorView = window.getDecorView();
                int uiOptions = decorView.getSystemUiVisibility();
                if (decorFitsSystemWindows) {
                    // Clearing these three flags keeps content inside the system bars; setting
                    // them lets it draw under the status and navigation bars.
                    uiOptions &= ~(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else {
                    uiOptions |= (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
                decorView.setSystemUiVisibility(uiOptions);
            }
        } catch (Throwable e) {
            // With EnvFlags.enabled the error propagates; otherwise it is only logged.
            if (EnvFlags.enabled) {
                throw e;
            } else {
                AppLogger.warnWithThrowable("setDecorFitsSystemWindows decorFitsSystemWindows:" + decorFitsSystemWindows, e);
            }
        }
    }
}
