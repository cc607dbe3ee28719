/*
 * At start, writes the most recent logcat lines into a "launch" file, clears the log buffer, then
 * starts a continuous logcat capture into a "logcat" file. Both files go under
 * du_log/BUSINESS/logs, and the priority filter and line count come from the task config.
 */
package com.torveria.duapp.libs.duapm2.task;

import com.torveria.duapp.libs.duapm2.info.MainThreadInfo;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import app.report2.LogcatCollector;

public final class LogcatTask extends ApmTask<MainThreadInfo> {
    @NotNull
    @Override
    public String getTaskName() {
        return "logcatV1";
    }

    @Override
    public void onStart() {
        super.onStart();

        String priority = config.getExtraString("priority", "V");
        int maxLineCount = config.getExtraInt("maxLineCount", 1000);

        // getExternalFilesDir returns null when external storage is not available, and the same
        // subpath under internal storage is used instead.
        File targetPath = application.getExternalFilesDir("/du_log/BUSINESS/logs");
        if (targetPath == null) {
            targetPath = new File(application.getFilesDir(), "/du_log/BUSINESS/logs");
        }

        String targetFile = LogcatCollector.buildFileName(targetPath.toString(), "launch");
        String command = "logcat -t " + maxLineCount + " -f " + targetFile + " *:" + priority;
        LogcatCollector.runLogcat(command);

        // The buffer is cleared after the dump, so the continuous capture below does not repeat
        // lines already in the launch file.
        command = "logcat -c";
        LogcatCollector.runLogcat(command);

        targetFile = LogcatCollector.buildFileName(targetPath.toString(), "logcat");
        // Without -t or -d, logcat keeps following the log instead of exiting.
        command = "logcat -f " + targetFile + " *:" + priority;
        LogcatCollector.runLogcat(command);
    }
}
