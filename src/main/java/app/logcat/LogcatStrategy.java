package app.logcat;

import android.util.Log;

import app.log2.StatusListener;

/** Prints each line it gets to logcat under the "du_logger" tag, at the line's priority. */
public class LogcatStrategy implements StatusListener {
    @Override
    public void onStatus(int priority, String message) {
        Log.println(priority, "du_logger", message);
    }
}
