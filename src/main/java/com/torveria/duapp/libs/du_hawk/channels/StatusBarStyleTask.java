/*
 * Switches the status bar between the light appearance (dark icons) and the default, based on an
 * int style. Newer platforms use the window's WindowInsetsController; older ones use the decor
 * view's system UI flags. Nothing happens when the activity has no window.
 */
package com.torveria.duapp.libs.du_hawk.channels;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.appcompat.app.AppCompatActivity;

public final class StatusBarStyleTask implements Runnable {

    public final AppCompatActivity activity;
    public final int style;

    public StatusBarStyleTask(AppCompatActivity activity, int style) {
        this.activity = activity;
        this.style = style;
    }

    @Override
    public void run() {
        Window window = activity.getWindow();
        if (window != null){
            // The test is strictly greater than R, so API 30 itself takes the flag path below.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                WindowInsetsController windowInsetsController = window.getInsetsController();
                if (windowInsetsController != null){
                    // Style 1 sets APPEARANCE_LIGHT_STATUS_BARS and 0 clears it. The mask argument
                    // limits the change to that one bit, and any other style leaves the bar
                    // unchanged on this path.
                    if (1 == style) {
                        windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                    } else if (0 == style) {
                        windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                    }
                }
            } else {
                View decorView = window.getDecorView();

                //noinspection deprecation
                int oldSystemUiFlags = decorView.getSystemUiVisibility();

                int newSystemUiFlags;
                // On this path, any style other than 1 clears the bit.
                if (1 == style) {
                    //noinspection deprecation
                    newSystemUiFlags = oldSystemUiFlags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    //noinspection deprecation
                    newSystemUiFlags = oldSystemUiFlags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(newSystemUiFlags);
            }
        }
    }

}
