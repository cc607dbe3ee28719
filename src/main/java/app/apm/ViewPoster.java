/*
 * Runs a task at once, or posts it to the activity's decor view if the window already has one.
 */
package app.apm;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;

import app.log2.StatusListener;

public final class ViewPoster implements StatusListener {

    public static ArrayList pendingViews;

    public static void postToDecorView(Activity activity, Runnable runnable) {
        final Class<? extends Activity> clazz = activity.getClass();
        // Anonymous and local classes have no canonical name, so they skip the prefix check.
        if (clazz.getCanonicalName() != null) {
            // Huawei HMS activities run the task directly
            if (clazz.getCanonicalName().startsWith("com.huawei.hms")) {
                runnable.run();
                return;
            }
        }
        View decorView = null;
        try {
            Window window = activity.getWindow();
            // peekDecorView returns null rather than creating the decor view, and a swallowed
            // exception here also leaves it null.
            decorView = window.peekDecorView();
        } catch (Exception e) {

        }
        if (decorView == null) {
            runnable.run();
        } else {
            // The posted task runs later, on the UI thread.
            decorView.post(runnable);
        }
    }

    @Override
    public void onStatus(int code, String message) {

    }
}
