/*
 * Logs a "system exit" line, then one error entry per live thread with its name and stack, all
 * under the CrashUploadTask tag. CrashUploadTask installs it as a shutdown hook when
 * EnvFlags.enabled is set.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.monitor;

import com.torveria.duapp.libs.duapm2.aop.ThreadGetStackTraceNpeAvoid;

import app.log2.AppLogger;

import java.util.Arrays;
import java.util.Map;

public final class CrashStackDumper implements Runnable {

    @Override
    public final void run() {
        AppLogger.tag("CrashUploadTask").error("system exit");
        Map<Thread, StackTraceElement[]> stackTraces = ThreadGetStackTraceNpeAvoid.getAllStackTraces();
        for (Map.Entry<Thread, StackTraceElement[]> entry : stackTraces.entrySet()) {
            AppLogger.tag("CrashUploadTask").error("threadName: " + entry.getKey().getName() + "\n" + Arrays.toString(entry.getValue()));
        }
    }
}
