/*
 * Maps a module name string to a new or shared ApmTask instance. Names must match the switch cases
 * exactly, and they are case-sensitive. Several names differ from the class they produce: "fps_v4"
 * yields NewPageFpsTask and "javaStackSampler2" yields JavaStackSampler. Two tasks are loaded by
 * reflection, so they work only when their classes are present. Any name without a match, or whose
 * reflective load fails, gets an UnknownTask carrying that name.
 */
package monitor.core;

import android.util.Base64;

import com.torveria.duapp.libs.duapm2.task.AnrTask;
import com.torveria.duapp.libs.duapm2.task.ApmTask;
import com.torveria.duapp.libs.duapm2.task.AppStartupMetricTask;
import com.torveria.duapp.libs.duapm2.task.Android4CmpTask;
import com.torveria.duapp.libs.duapm2.task.BatteryMonitorTask;
import com.torveria.duapp.libs.duapm2.task.BlockMonitorTask;
import com.torveria.duapp.libs.duapm2.task.CpuMetricTask;
import com.torveria.duapp.libs.duapm2.task.CpuMonitorTask;
import com.torveria.duapp.libs.duapm2.task.CrashMonitorTask;
import com.torveria.duapp.libs.duapm2.task.FdTask;
import com.torveria.duapp.libs.duapm2.task.FpsTask;
import com.torveria.duapp.libs.duapm2.task.H5BlankTask;
import com.torveria.duapp.libs.duapm2.task.ElreRixOnlineTask;
import com.torveria.duapp.libs.duapm2.task.ElreRixTask;
import com.torveria.duapp.libs.duapm2.task.ImageBlankTask;
import com.torveria.duapp.libs.duapm2.task.IoTask;
import com.torveria.duapp.libs.duapm2.task.LaunchTask;
import com.torveria.duapp.libs.duapm2.task.LogcatTask;
import com.torveria.duapp.libs.duapm2.task.MainLooperMonitorTask;
import com.torveria.duapp.libs.duapm2.task.MainThreadDetectTask;
import com.torveria.duapp.libs.duapm2.task.MemoryTask;
import com.torveria.duapp.libs.duapm2.task.MemoryUsageTask;
import com.torveria.duapp.libs.duapm2.task.NetDetailTask;
import com.torveria.duapp.libs.duapm2.task.NetworkDetectionTask;
import com.torveria.duapp.libs.duapm2.task.NetworkUsageTask;
import com.torveria.duapp.libs.duapm2.task.NewPageFpsTask;
import com.torveria.duapp.libs.duapm2.task.OomTask;
import com.torveria.duapp.libs.duapm2.task.PageLifeCycleTask;
import com.torveria.duapp.libs.duapm2.task.PageMemoryTask;
import com.torveria.duapp.libs.duapm2.task.PageNavTask;
import com.torveria.duapp.libs.duapm2.task.EvroNexMetricTask;
import com.torveria.duapp.libs.duapm2.task.ThreadPoolTask;
import com.torveria.duapp.libs.duapm2.task.WhiteScreenMonitor;

import app.monitor.JavaStackSampler;

import java.nio.charset.StandardCharsets;

/**
 * Creates the ApmTask for a module name; unknown names get an UnknownTask.
 */
public class TaskFactory {

    /**
     * An empty string maps to an empty byte array without calling Base64.decode; otherwise the
     * text is decoded as Base64 without line wrapping and the bytes are read as UTF-8.
     */
    public static String decodeBase64(String s) {
        byte[] raw = s.length() == 0 ? new byte[0] : Base64.decode(s, Base64.NO_WRAP);
        return new String(raw, StandardCharsets.UTF_8);
    }

    /**
     * A null name throws NullPointerException, since switching on a null String does.
     */
    public ApmTask createTask(String name) {
        switch (name) {
            case "fps_v2":
                return new FpsTask();
            case "fps_v4":
                return new NewPageFpsTask();
            case "launch":
                return new LaunchTask();
            case "appStartup":
                // The only case that sets a threshold, slowLaunchThresholdMs, to 1000 before
                // returning the task.
                AppStartupMetricTask appStartupMetricTask = new AppStartupMetricTask();
                appStartupMetricTask.slowLaunchThresholdMs = 1000;
                return appStartupMetricTask;
            case "evroNexMetricTask":
                return new EvroNexMetricTask();
            case "crash":
                return new CrashMonitorTask();
            case "block":
                return new BlockMonitorTask();
            case "javaStackSampler2":
                // The only task here that comes from app.monitor rather than the duapm2 task
                // package.
                return new JavaStackSampler();
            case "memory":
                return new MemoryTask();
            case "memoryUsageMonitor":
                return new MemoryUsageTask();
            case "memoryPage_v2":
                return new PageMemoryTask();
            case "logcatV1":
                return new LogcatTask();
            case "anr_v2":
                // Version suffixes are part of the names, so "anr" without "_v2" gets an
                // UnknownTask.
                return new AnrTask();
            case "batteryMonitor":
                return new BatteryMonitorTask();
            case "android4cmp":
                return new Android4CmpTask();
            case "cpuMetricTask4":
                return new CpuMetricTask();
            case "networkUsage_v4":
                return new NetworkUsageTask();
            case "cpu":
                return new CpuMonitorTask();
            case "pageNav":
                return new PageNavTask();
            case "networkDetection":
                // No other case in this switch sets enabled on the task it returns.
                NetworkDetectionTask task = new NetworkDetectionTask();
                task.enabled = true;
                return task;
            case "elreRix":
                return new ElreRixTask();
            case "pageLifeCycle":
                return new PageLifeCycleTask();
            case "mainLooperMonitor":
                return new MainLooperMonitorTask();
            case "threadPoolMonitor":
                return new ThreadPoolTask();
            case "fd":
                return new FdTask();
            case "io":
                return new IoTask();
            case "oom":
                return new OomTask();
            case "imageBlank":
                return new ImageBlankTask();
            case "mainThreadDetect":
                // These three cases return shared INSTANCE objects, so repeated calls give the
                // same task object rather than a fresh one.
                return MainThreadDetectTask.INSTANCE;
            case "h5blank_v2":
                return WhiteScreenMonitor.INSTANCE;
            case "h5blank_v3":
                return H5BlankTask.INSTANCE;
            case "elreRixOnline":
                return new ElreRixOnlineTask();
            case "network2":
                return new NetDetailTask();
            case "nativeLeak": {
                try {
                    // Loaded by name so the factory compiles without the class; the class must be
                    // an ApmTask with a public no-argument constructor.
                    Class leakTaskClass = Class.forName("com.torveria.duapp.libs.duapm2.devutils.NativeLeakTask");
                    return (ApmTask) leakTaskClass.getConstructor().newInstance();
                } catch (Exception e) {
                    //ignore
                }
                // Any Exception from lookup, construction or the cast ends up here and falls back
                // to an UnknownTask.
                return new UnknownTask(name);
            }

            case "network-media":
                try {
                    // Same reflective pattern as nativeLeak, with the same UnknownTask fallback.
                    Class clazz = Class.forName("com.torveria.duapp.libs.duapm2.media.MediaNetworkTask");
                    return (ApmTask) clazz.getConstructor().newInstance();
                } catch (Exception e) {
                    //ignore
                }
                return new UnknownTask(name);

        }
        // Names that match no case fall through the switch to this UnknownTask.
        return new UnknownTask(name);
    }

}
