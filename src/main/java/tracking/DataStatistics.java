/*
 * Keeps app, device and session fields in static state and turns tracking calls into logs for
 * LogDispatcher. The public initialized flag on the singleton gates sending. initDeviceInfo throws
 * if called before that flag is set. Otherwise it fills the device UUID, session id, build number,
 * app version and process name, each only while empty, and recomputes the harmony flag on every
 * call. Each sent log starts from buildBaseLog, which copies the static fields, and then receives
 * its per-event fields. setUserId stores the id and repeats device-info setup through
 * resetAnalyze.
 */
package tracking;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.l1l.PrivacyApiAsm;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.widgetcollect.WidgetGlobal;
import com.torveria.duapp.libs.widgetcollect.sls.model.Log;
import com.torveria.duapp.libs.widgetcollect.sls.model.LogGroup;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import deviceinfo.DeviceInfoHelper;
import logging.Logger2;

public final class DataStatistics {

    /**
     * The project and log store names go into every sendLog log. The other strings start empty and
     * are filled by initDeviceInfo or by public assignment. buildBaseLog reads them as they are at
     * call time.
     */
    public static String project = "du-prd";
    public static String logStore = "du-prd";
    public static String sessionId = "";
    public static String deviceUuid = "";
    public static String imei = "";
    public static String channel = "";
    public static String userId = "";
    public static String shumeiId = "";
    public static String oaid = "";
    public static String harmony = "";
    public static String sk = "";
    public static String bid = "";
    public static String buildTime = "";

    /**
     * Sent as a decimal string, so the default 0 goes out as "0".
     */
    public static int visitMode;

    /**
     * These start null rather than empty. TextUtils.isEmpty treats null as empty, so
     * initDeviceInfo fills them on its first successful run.
     */
    public static String build;
    public static String appVersion;
    public static String processName;
    /**
     * volatile lets the double-checked creation in getInstance hand a fully built object to other
     * threads.
     */
    public static volatile DataStatistics instance;

    /**
     * initDeviceInfo uses this context for every device and package lookup, so it must be set
     * before that method runs.
     */
    public Application app;
    /**
     * sendLog and sendRawLog accept logs only while initialized is true; closed stops sendLog
     * alone.
     */
    public boolean initialized;
    public boolean closed;

    /**
     * A null map leaves data empty; otherwise the map becomes a JSON object string, for example
     * {"id":"7"}.
     */
    public static void trackEvent(String page, String action, String block, String event, HashMap extraInfo) {
        String data = "";
        if (extraInfo != null) {
            data = new JSONObject(extraInfo).toString();
        }
        DataStatistics.sendLog(page, action, block, event, data);
    }

    /**
     * Clicks always use block "1".
     */
    public static void trackClick(String page, String event, HashMap extraInfo) {
        DataStatistics.trackEvent(page, "click", "1", event, extraInfo);
    }

    /**
     * Access logs carry an empty event and empty data.
     */
    public static void trackAccess(String page) {
        DataStatistics.sendLog(page, "access", "1", "", "");
    }

    /**
     * Checking instance first means getInstance never creates the singleton here. An uninitialized
     * call is dropped with a debug log whose Throwable shows the caller.
     */
    public static void sendLog(String page, String action, String block, String event, String data) {
        if (instance == null || !DataStatistics.getInstance()
                .initialized) {
            Logger2.tag("dudatastatistics")
                    .d("has not init ", new Throwable());
            return;
        }
        // A closed instance drops the log silently.
        if (DataStatistics.instance.closed) {
            return;
        }
        LogGroup logGroup = new LogGroup(page, action);
        DataStatistics.getInstance();
        Log it = DataStatistics.buildBaseLog();
        it.PutContent("page", page);
        it.PutContent("block", block);
        it.PutContent("action", action);
        it.PutContent("event", event);
        it.PutContent("position", String.valueOf(1));
        // duration is zero, so the field is always "0.00". The fixed locale keeps a dot as the
        // decimal separator whatever the device locale.
        float duration = 0;
        it.PutContent("duration", new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.CHINA))
                .format(duration / 1000.0f));
        // Both branches set the key, so every log has a data field, empty when nothing was passed.
        if (!TextUtils.isEmpty(data)) {
            it.PutContent("data", data);
        } else {
            it.PutContent("data", "");
        }
        it.PutContent("__project__", project);
        it.PutContent("__logStore__", logStore);
        logGroup.PutLog(it);
        // Whether the log is kept depends on the cache and upload switches in LogDispatcher.
        LogDispatcher.dispatchLog(it);
    }

    /**
     * Precondition: the singleton must be initialized; otherwise the error is reported and thrown,
     * prefixed with msg to name the calling site.
     */
    public static void initDeviceInfo(String msg) {
        if (!DataStatistics.getInstance()
                .initialized) {
            IllegalStateException illegalStateException = new IllegalStateException(msg.concat(":DataStatistics init method not call"));
            BM.app()
                    .reportError("app_error_sensor", illegalStateException);
            throw illegalStateException;
        }
        Context application = DataStatistics.getInstance().app;
        // A missing UUID is reported unless msg is "init". The session id is the UUID followed by
        // the current millisecond time, so UUID "abc" at time 123 gives "abc123".
        if (TextUtils.isEmpty(deviceUuid)) {
            if (!"init".equals(msg)) {
                IllegalStateException illegalStateException = new IllegalStateException(msg.concat(":uuid is null"));
                BM.app()
                        .reportError("app_error_sensor", illegalStateException);
            }
            deviceUuid = DeviceInfoHelper.getDeviceUuid(application);
            sessionId = deviceUuid + System.currentTimeMillis();
        }
        // Flag 128 is PackageManager.GET_META_DATA. String.valueOf turns a missing buildNumber
        // entry into the text "null", and a package lookup failure stores "".
        if (TextUtils.isEmpty(build)) {
            String aPMBuildNumber;
            PackageManager pm = application.getPackageManager();
            String packageName = application.getPackageName();
            try {
                aPMBuildNumber = String.valueOf(pm.getApplicationInfo(packageName, 128).metaData.get("buildNumber"));
            }
            catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                aPMBuildNumber = "";
            }
            // The same value is mirrored into WidgetGlobal.buildName.
            DataStatistics.build = aPMBuildNumber;
            WidgetGlobal.buildName = aPMBuildNumber;
        }
        if (TextUtils.isEmpty(appVersion)) {
            appVersion = DeviceInfoHelper.getAppVersion(application);
        }
        // The process name comes from /proc, then from ActivityManager, then from ActivityThread via reflection
        if (TextUtils.isEmpty(processName)) {
            // This local variable shadows the static field until its value is stored at the end of
            // the block.
            String processName = "";
            try {
                File file = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
                BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
                try {
                    // String.trim drops characters up to U+0020, which removes the trailing NUL of
                    // cmdline. An empty file makes readLine return null, and the resulting
                    // exception lands in the catch.
                    processName = bufferedReader.readLine()
                            .trim();
                } finally {
                    bufferedReader.close();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                processName = "";
            }
            if (TextUtils.isEmpty(processName)) {
                // Takes the first running process whose pid matches this one and whose name is not
                // null; an empty or null list leaves the name empty.
                String processName2 = processName;
                try {
                    ActivityManager activityManager = (ActivityManager) application
                            .getSystemService("activity");
                    if (activityManager != null) {
                        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = PrivacyApiAsm
                                .getRunningAppProcesses(activityManager);
                        if (runningAppProcesses != null && runningAppProcesses.size() != 0) {
                            int pid = android.os.Process.myPid();
                            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                                if (runningAppProcessInfo.pid != pid || runningAppProcessInfo.processName == null) {
                                    continue;
                                }
                                processName2 = runningAppProcessInfo.processName;
                                break;
                            }
                        }
                    }
                }
                catch (Exception ignored) {}
                if (!TextUtils.isEmpty(processName2)) {
                    processName = processName2;
                } else if (application instanceof Application) {
                    try {
                        Field mLoadedApkField = application.getClass()
                                .getField("mLoadedApk");
                        mLoadedApkField.setAccessible(true);
                        Object mLoadedObj = mLoadedApkField.get(application);
                        Field mActivityThreadField = mLoadedObj.getClass()
                                .getDeclaredField("mActivityThread");
                        mActivityThreadField.setAccessible(true);
                        Object mActivityThreadObj = mActivityThreadField.get(mLoadedObj);
                        Method declaredMethod = mActivityThreadObj.getClass()
                                .getDeclaredMethod("getProcessName", new Class[0]);
                        processName = (String) declaredMethod.invoke(mActivityThreadObj, new Object[0]);
                    }
                    catch (Exception e2) {
                        e2.printStackTrace();
                        processName = processName2;
                    }
                }
            }
            // An empty result is still stored, so the next call tries again.
            DataStatistics.processName = processName;
        }
        // HarmonyOS devices report "harmony" as the OS brand
        boolean isHarmony;
        // A missing class or method means not harmony without printing; any other failure is
        // printed and also gives not harmony.
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Method getOsBrandMethod = buildExClass.getMethod("getOsBrand", new Class[0]);
            Object osBrand = getOsBrandMethod.invoke(buildExClass, new Object[0]);
            isHarmony = "harmony".equals(osBrand);
        }
        catch (ClassNotFoundException | NoSuchMethodException ignored) {
            isHarmony = false;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            isHarmony = false;
        }
        String harmonyFlag = isHarmony ? "1" : "0";
        DataStatistics.harmony = harmonyFlag;
    }

    /**
     * Builds a new log from static state at call time. Fields still null, such as appVersion
     * before initDeviceInfo, go in as they are.
     */
    public static Log buildBaseLog() {
        Log log = new com.torveria.duapp.libs.widgetcollect.sls.model.Log();
        log.PutContent("app_name", "Peldalio");
        log.PutContent("app_version", appVersion);
        log.PutContent("session_id", sessionId);
        log.PutContent("network", WidgetGlobal.networkType);
        log.PutContent("time", WidgetGlobal.getServerTime() + "");
        // The client clock is added only when it differs from server time by more than 300000 ms;
        // a six-minute skew adds it, a four-minute skew does not.
        if (Math.abs(WidgetGlobal.getServerTime() - System.currentTimeMillis()) > 300000L) {
            log.PutContent("errorClientTime", System.currentTimeMillis() + "");
        }
        // The same channel value is written under two keys.
        log.PutContent("android_channel", DataStatistics.getInstance().channel);
        log.PutContent("channel", DataStatistics.getInstance().channel);
        log.PutContent("build", build);
        log.PutContent("device_ip", WidgetGlobal.deviceIp);
        log.PutContent("device_name", Build.DEVICE);
        log.PutContent("device_model", Build.MODEL);
        log.PutContent("device_brand", Build.BRAND);
        log.PutContent("device_uuid", deviceUuid);
        log.PutContent("device_os", "android");
        log.PutContent("device_os_version", Build.VERSION.RELEASE);
        log.PutContent("device_os_version_code", Build.VERSION.SDK_INT + "");
        log.PutContent("device_IMEI", imei);
        log.PutContent("user_id", userId);
        log.PutContent("visit_mode", visitMode + "");
        // Appending "" turns a null into the text "null".
        log.PutContent("device_OAID", oaid + "");
        log.PutContent("shumei_id", shumeiId + "");
        log.PutContent("process", processName);
        log.PutContent("harmony", harmony);
        log.PutContent("sk", sk);
        log.PutContent("bid", bid);
        log.PutContent("buildTime", buildTime);
        log.PutContent("multi_language_name", "");
        return log;
    }

    /**
     * Double-checked locking creates one instance lazily. The new instance starts uninitialized,
     * so sends are refused until initialized is set.
     */
    public static DataStatistics getInstance() {
        if (instance == null) {
            synchronized (DataStatistics.class) {
                if (instance == null) {
                    instance = new DataStatistics();
                    instance.initialized = false;
                }
            }
        }
        return instance;
    }

    /**
     * Calls initDeviceInfo first, so this throws when the singleton is not initialized; an empty
     * channel is only reported, not thrown.
     */
    public static void resetAnalyze(String msg) {
        DataStatistics.initDeviceInfo("resetPeldalioAnalyze");
        if (TextUtils.isEmpty(channel)) {
            IllegalStateException illegalStateException = new IllegalStateException(msg.concat(":resetPeldalioAnalyze method channel is null"));
            BM.app()
                    .reportError("app_error_sensor", illegalStateException);
        }
    }

    /**
     * A null or empty id is reported and ignored, which keeps the previous userId. Otherwise the
     * id is stored before resetAnalyze so later logs carry it.
     */
    public static void setUserId(String userIdStr) {
        if (TextUtils.isEmpty(userIdStr)) {
            Throwable throwable = new Throwable();
            BM.app()
                    .reportError("app_datatstatistics_userid_empty", throwable);
            return;
        }
        userId = String.valueOf(userIdStr);
        DataStatistics.resetAnalyze("setUserInfo");
        BM.setUserId(userIdStr);
    }

    /**
     * When the garbage collector finalizes the singleton, this hands off to LogDispatcher.destroy.
     */
    @Override
    public final void finalize() throws Throwable {
        super.finalize();
        LogDispatcher.destroy();
    }

    /**
     * Also rejects a null map. Unlike sendLog, it ignores closed and adds no project or log store
     * fields. Map entries are put after the base fields, so a key such as user_id replaces the
     * base value.
     */
    public static void sendRawLog(Map<String, String> map) {
        if (instance == null || !DataStatistics.getInstance()
                .initialized || map == null) {
            Logger2.tag("dudatastatistics")
                    .d("has not init ", new Throwable());
            return;
        }
        LogGroup logGroup = new LogGroup("", "");
        DataStatistics.getInstance();
        Log log = DataStatistics.buildBaseLog();
        log.GetContent()
                .putAll(map);
        LogDispatcher.dispatchLog(log);
    }
}
