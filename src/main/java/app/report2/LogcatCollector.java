package app.report2;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Saves the process's logcat output into files for the logcat APM task. */
public final class LogcatCollector {
    private LogcatCollector() {
    }

    /** A file in dir named after the kind and the current time, e.g. launch_20261215_231500.log; dir is created. */
    public static String buildFileName(String dir, String kind) {
        File directory = new File(dir);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return new File(directory, kind + "_" + time + ".log").getPath();
    }

    /** Starts the logcat command; a "-f" command keeps writing in the background. */
    public static void runLogcat(String command) {
        try {
            Runtime.getRuntime().exec(command);
        } catch (IOException e) {
            Log.e("LogcatCollector", "run " + command, e);
        }
    }
}
