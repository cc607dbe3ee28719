/*
 * Sets up crash and ANR monitoring once per process, and records crashes that happen soon after
 * launch. initialize first creates the shared AppStatusManager under a class lock if it is not yet
 * set up. It then registers a LauncherCrashRecorder and a CrashInfoCollector as tombstone
 * callbacks and a CrashLogWriter as an ANR writer, and asks ApplicationExitMonitor for the last
 * exit reason. onTaskRun calls initialize, adds a SessionTracker listener, and on a random draw
 * against a remote rate publishes stack-trimming limits in CrashGlobals.state.
 * LauncherCrashRecorder keeps its launch-crash marker in an MMKV store that is cleared whenever
 * the version name changes.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.monitor;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;

import app.log2.AppLogger;
import app.log2.LogDispatcher;
import app.config2.ConfigCenter;
import app.crash.AppStatusManager;
import app.crash2.CrashGlobals;
import app.crash2.CrashLogState;
import app.debug.EnvFlags;
import app.grayscale.SessionTracker;
import app.task2.TaskBootstrap;

import appinfo.AppInfoUtils;

import com.torveria.duapp.common.base.delegate.crash.CrashInfoCollector;
import com.torveria.duapp.common.base.delegate.crash.CrashLogWriter;
import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.common.utils.AppVersionInfo;
import com.torveria.duapp.libs.achilles.ui.ShieldEvent;

import com.tencent.mmkv.MMKV;

import crash.TombstoneCallback;

import com.torveria.duapp.libs.duapm2.task.LaunchTask;

import anr.AnrPerfConfig;

import event.ShieldEventListener;


import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

public final class CrashMonitorTask extends TaskBootstrap {
    /**
     * Set only at the very end of initialize, so a call that throws before then leaves it false
     * and a later call runs the whole setup again.
     */
    public static boolean initialized;

  /**
   * Tombstone callback that stores the wall-clock time under APP_LAUNCHER_CRASH for the first
   * main-process crash within 10 seconds of start; the marker stays until the version name
   * changes.
   */
  public static final class LauncherCrashRecorder implements TombstoneCallback {
    public final long startTime;
    public final long launchWallTime;
    public final boolean isMainProcess;

    @NonNull
    public static MMKV prefs() {
      return MMKV.mmkvWithID("ROLL_BACK_SDK", 2);
        }

    public LauncherCrashRecorder(Context context) {
            long startUptime = LaunchTask.appStartTime;
      // LaunchTask.appStartTime is used when positive; otherwise the uptime at construction is
      // used, so elapsed time then counts from when initialize ran.
      this.startTime = startUptime <= 0 ? SystemClock.uptimeMillis() : startUptime;
      this.launchWallTime = System.currentTimeMillis();

      String key = "LAST_LAUNCHER_VERSION";
      String lastVersion = prefs().getString(key, "");
      String currentVersion = AppVersionInfo.getVersionName(context);
      String processName = AppInfoUtils.getProcessName(context);
      // Only the process whose name equals the package name writes crash or ANR markers; other
      // processes still notify shield listeners.
      this.isMainProcess = context.getPackageName().equals(processName);

            // On a version change the launcher-crash marker is reset to 0, so a marker left by an
            // earlier version never blocks recording in the new one.
            if (!currentVersion.equals(lastVersion)) {
        prefs().putString(key, currentVersion);
        prefs().putLong("APP_LAUNCHER_CRASH", 0L);
            }
        }

        @Override
    public final void onJavaCrashReport(HashMap hashMap) {
            recordCrashIfLaunching();
        }

        @Override
    public final void onNativeCrashReport(HashMap hashMap) {
            recordCrashIfLaunching();
        }

        @Override
    public final void onAnrReport(HashMap hashMap) {
      // ANRs only record the launch wall time, and only in the main process with EnvFlags.enabled;
      // they never touch the launcher-crash marker.
      if (!isMainProcess) {
        return;
      }
            if (EnvFlags.enabled) {
        MMKV.defaultMMKV().putLong("Achilles-AppANR", launchWallTime);
            }
        }

        @Override
    public final void onNativeCrashLog(String str, String str2) {
        }

        public final void recordCrashIfLaunching() {
            // Shield listeners are notified for every Java and native crash, before the process
            // check.
            for (ShieldEventListener shieldListener : ShieldEvent.listeners) {
                shieldListener.onEvent();
            }
        if (!isMainProcess) {
            return;
        }
            if (EnvFlags.enabled) {
            MMKV.defaultMMKV().putLong("Achilles-AppCrash", launchWallTime);
        }
        // With no marker yet, the elapsed uptime decides: start 5000 and crash 12000 gives 7000 ≤
        // 10000, so the marker is stored; a crash at 16000 gives 11000 and is only logged. Once a
        // marker exists, later crashes just log its time.
        if (prefs().getLong("APP_LAUNCHER_CRASH", 0) == 0) {
            long uptimeMillis = SystemClock.uptimeMillis();
            LogDispatcher tag = AppLogger.tag("AppLauncherCrash");
            StringBuilder newBuilder = new StringBuilder("crashTime:").append(uptimeMillis).append(",startTime:");
            long startTime2 = startTime;
            StringBuilder append = newBuilder.append(startTime2).append(",");
            long elapsedTime = uptimeMillis - startTime2;
            tag.warn(append.append(elapsedTime).toString());
            if (elapsedTime <= 10000) {
                prefs().putLong("APP_LAUNCHER_CRASH", System.currentTimeMillis());
            }
        } else {
          String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(prefs().getLong("APP_LAUNCHER_CRASH", 0L)));
          AppLogger.tag("AppLauncherCrash").warn("APP_LAUNCHER_CRASH crashTime:" + format);
        }
    }
  }

    public CrashMonitorTask(Application application, String str, boolean z) {
        super(application, str, z);
    }

  @Override
  public final void onTaskRun(@NotNull String str) {
        initialize(instance);

    SessionTracker sessionTracker = new SessionTracker();
    AppStatusManager.getInstance().listeners.add(sessionTracker);
    // The draw is compared with ≤ against the remote rate, which defaults to 1.0, so with the
    // default every draw not above 1.0 turns trimming on.
    if (ConfigCenter.getConfig().getRandom() <= RemoteConfigHelper.getDouble(1.0, "safeCenter", "trimJavaStackRate")) {
      int javaStackMaxLine = RemoteConfigHelper.getInt(500, "safeCenter", "javaStackMaxLine");
      int javaStackMaxSingleLineChars = RemoteConfigHelper.getInt(2000, "safeCenter", "javaStackMaxSingleLineChars");

      // The fields carry the trimming settings: uploaded is the enabled flag, retryCount the
      // maximum line count (default 500) and lastIndex the maximum characters per line (default
      // 2000).
      CrashLogState crashLogState = new CrashLogState();
      crashLogState.uploaded = true;
      crashLogState.retryCount = javaStackMaxLine;
      crashLogState.lastIndex = javaStackMaxSingleLineChars;

      AppLogger.tag("TASK_HEINER").info("trimJavaStackEnabled: true ,javaStackMaxLine: " + javaStackMaxLine + " ,javaStackMaxSingleLineChars: " + javaStackMaxSingleLineChars);
      // The state object is published only after all of its fields are filled.
      CrashGlobals.state = crashLogState;

        } else {
      AppLogger.tag("TASK_HEINER").info("trimJavaStackEnabled: false");
        }
  }

  public static void initialize(Application application) {
    if (initialized) {
      return;
    }
        // Set before the null check, so even a call that throws leaves ANR performance tracking
        // enabled.
        AnrPerfConfig.enabled = true;

    boolean debug = EnvFlags.enabled;
    if (application == null) {
      throw new IllegalArgumentException("the context can not be null");
    }
    // The manager singleton is set up only once: flag, instance, debug mode, application context,
    // started, then init(), in that order.
    if (!AppStatusManager.initialized) {
      synchronized (AppStatusManager.class) {
        AppStatusManager.initialized = true;
        if (AppStatusManager.instance == null) {
          AppStatusManager.instance = new AppStatusManager();
        }
        com.torvivia.core.codec.CrashReporter.debugMode = debug;
        AppStatusManager.getInstance().application = application.getApplicationContext();
        AppStatusManager.getInstance().started = true;
        AppStatusManager.getInstance().init();
      }
    }

    // The launcher recorder is added before CrashInfoCollector, so it comes first in the tombstone
    // callback list.
    LauncherCrashRecorder launcherCrashRecorder = new LauncherCrashRecorder(application);
    AppStatusManager.getInstance().tombstoneCallbacks.add(launcherCrashRecorder);

    CrashLogWriter crashLogWriter = new CrashLogWriter(application);
    AppStatusManager.getInstance().anrInfoWriters.add(crashLogWriter);

    CrashInfoCollector crashInfoCollector = new CrashInfoCollector(application);
    AppStatusManager.getInstance().tombstoneCallbacks.add(crashInfoCollector);

        ApplicationExitMonitor applicationExitMonitor = ApplicationExitMonitor.getInstance(application);
        // Any failure while reporting the exit reason is logged at WARN and swallowed, so
        // initialized still becomes true.
        try {
      applicationExitMonitor.reportAppExitReason();
        } catch (Throwable th) {
      AppLogger.tag("achilles").log(Log.WARN, th, "collectProcessExitReason");
        }

    initialized = true;
    }
}
