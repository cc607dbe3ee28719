/*
 * Switches an activity's window into or out of fullscreen using window flags, based on the stored
 * immersive value. The task is a Runnable that holds the activity and the wanted mode until it
 * runs.
 */
package com.torveria.duapp.libs.du_hawk.channels;

import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public final class FullscreenToggleTask implements Runnable {

    public final AppCompatActivity activity;
    public final boolean immersive;

    public FullscreenToggleTask(AppCompatActivity activity, boolean immersive) {
        this.activity = activity;
        this.immersive = immersive;
    }


    @Override
    public void run() {
        Window window = activity.getWindow();
        // When the activity has no window, the task does nothing.
        if (window != null){

            // Each branch sets one flag and clears its opposite. After the run, exactly one of
            // FLAG_FULLSCREEN and FLAG_FORCE_NOT_FULLSCREEN is on, whatever state an earlier
            // toggle left.
            if (immersive){
                //noinspection deprecation
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                //noinspection deprecation
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            }else {
                //noinspection deprecation
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                //noinspection deprecation
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

}
