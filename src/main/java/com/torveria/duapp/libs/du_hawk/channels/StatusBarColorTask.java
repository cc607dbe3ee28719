/*
 * Paints the status bar of an activity's window in the stored ARGB color, for example 0xFFFFFFFF
 * for opaque white. Nothing happens when the activity has no window.
 */
package com.torveria.duapp.libs.du_hawk.channels;

import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public final class StatusBarColorTask implements Runnable {

    public final AppCompatActivity activity;
    public final int color;

    public StatusBarColorTask(AppCompatActivity activity, int color) {
        this.activity = activity;
        this.color = color;
    }


    @Override
    public void run() {
        Window window = activity.getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added first because the window draws the status bar
        // color itself only while that flag is set.
        if (window != null){
            //noinspection deprecation
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //noinspection deprecation
            window.setStatusBarColor(color);
        }
    }

}
