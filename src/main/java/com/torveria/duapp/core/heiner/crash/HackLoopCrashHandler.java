/*
 * Handles crashes already screened by the emergency handler. A PreProcessThrowable is reported
 * with its rule id, dump flag and dex location, and then either keeps a looper thread running,
 * lets the thread end, or kills the process. On the crashing looper thread it re-enters
 * Looper.loop and checks each later crash with DuCrashFixer. Any other throwable goes to
 * defaultHandler when shouldDelegate is set; otherwise the process exits.
 */
package com.torveria.duapp.core.heiner.crash;

import android.os.Looper;
import android.os.Process;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.HashMap;

import app.crash.AppStatusManager;
import com.torvivia.core.codec.CrashReporter;
import maps.MapBuilder2;

public final class HackLoopCrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Receives crashes rejected inside the loop and, when shouldDelegate is true, all unwrapped
     * crashes. If it is null, those crashes are dropped.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Java's default leaves this false unless it is set elsewhere. A wrapped crash with a tag
     * other than 1 off the looper clears it, forcing the exit path.
     */
    public boolean shouldDelegate;

    /**
     * Adds the section and stack into the caller's map before sending, so the passed map is
     * modified.
     */
    public static void reportHackLoopCrash(Throwable e, HashMap<String, Object> extra) {
        extra.put("section", "app_hackloop_crash");
        extra.put("stack", Log.getStackTraceString(e));
        CrashReporter.sendCrashLog(extra);
    }

    @Override
    public final void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        if (e instanceof PreProcessThrowable) {
            PreProcessThrowable throwable = (PreProcessThrowable) e;

            HashMap<String, Object> extra = new HashMap<>();

            // String concatenation turns a null dex location into the text null.
            extra.put("crashId", ((PreProcessThrowable) e).getCrashId());
            extra.put("Int1", ((PreProcessThrowable) e).getDumpHprof() + "");
            extra.put("String1", ((PreProcessThrowable) e).getClassLocationDex() + "");

            // Inside the loop, only a caught crash that is not a sensor crash and does not have
            // ignoreUpload 1 is reported and resumes the loop. A rejected crash goes to
            // defaultHandler, and every other outcome returns.
            if (Looper.myLooper() != null && t == Thread.currentThread()) {
                reportHackLoopCrash(e, extra);
                while (true) {
                    try {
                        Looper.loop();
                    } catch (Throwable t1) {
                        CrashCatchHolder holder = new CrashCatchHolder();
                        // 是否要放过异常
                        boolean shouldCatchException = DuCrashFixer.shouldCatchCrash(t1, holder);
                        if (!shouldCatchException) {
                            if (defaultHandler != null) {
                                defaultHandler.uncaughtException(t, t1);
                            }
                        } else {
                            boolean isSenseCrash = DuCrashFixer.isSensorEventQueueCrash(t1);
                            if (isSenseCrash) {
                                return;
                            }
                            // 默认值
                            String crashId = "";
                            if (holder.catchInfo != null) {
                                crashId = holder.catchInfo.crashId;
                            }

                            int ignoreUpload = 0;
                            if (holder.catchInfo != null) {
                                ignoreUpload = holder.catchInfo.ignoreUpload;
                            }

                            // 是否要忽略上报
                            if (ignoreUpload != 1) {
                                HashMap extraInfo = MapBuilder2.hashMapOf("section", "app_hackloop_crash", "crashId", crashId);
                                extraInfo.put("stack", Log.getStackTraceString(t1));
                                CrashReporter.sendCrashLog(extraInfo);
                                continue;
                            }
                        }
                        return;
                    }
                }
            }

            // Tag 1 means the crash was not on the current looper thread. After reporting, the
            // handler returns, so only that thread ends.
            if (throwable.getCrashTag() == 1) {
                reportHackLoopCrash(e, extra);
                return;
            }

            // Tags 0 and -1 reach this point, are reported, and force the exit branch below.
            if (throwable.getCrashTag() != 1) {
                reportHackLoopCrash(e, extra);
                shouldDelegate = false;
            }
        }

        // When shouldDelegate is false, record the deliberate exit, then kill the process with status
        // 10.
        if (shouldDelegate) {
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(t, e);
            }
        } else {
            AppStatusManager.getInstance().statusStore.save();
            Process.killProcess(Process.myPid());
            System.exit(10);
        }
    }
}
