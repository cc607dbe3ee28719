/*
 * Sampled event and error reporting: a caller picks a module with one of the static selectors,
 * which stores the module id in a thread-local on the one shared SectionLogger, optionally sets a
 * section type, then calls one of many report aliases that all end in report(). report() reads and
 * clears that thread-local state and compares this process's random sample value with a
 * per-section threshold. It then builds a flat string map enriched with device, page and session
 * fields and hands it to WidgetCollector under a log store chosen by debug mode and section type.
 * Static setters fill BpmConfig with identity fields and sampling switches that report() reads
 * later.
 */
package com.torveria.duapp.libs.bpm;

import android.os.Build;
import android.text.TextUtils;

import activitytracker.RefererSource;
import activitytracker.RefererTracker;

import com.torveria.duapp.common.base.delegate.tasks.optimize.monitor.BpmInitTask;
import com.torveria.duapp.common.utils.AppVersionInfo;
import com.torveria.duapp.common.utils.CpuInfoUtils;
import com.torveria.duapp.common.utils.RomInfo;
import com.torveria.duapp.common.utils.devicelevel.DeviceLevelUtil;
import com.torveria.duapp.libs.widgetcollect.WidgetCollector;
import com.torveria.duapp.libs.widgetcollect.WidgetGlobal;
import com.torveria.stone.SZStone;
import com.tencent.mmkv.MMKV;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.debug.EnvFlags;
import app.event2.TitleProvider;
import lifecycle.ActivityTracker;
import lifecycle.ForegroundCounter;
import logging.Logger2;
import app.router.ServiceLocator;

import org.json.JSONObject;

public class BM {

    /**
     * logStore 日志存储位置
     */
    public @interface LogStore {
    }


    /**
     * 项目
     */
    public @interface Project {
    }

    public @interface BiModule {
    }

    public @interface SectionType {
    }

    /**
     * Has no methods; logDuration only checks whether one is registered to decide whether to
     * attach referer fields.
     */
    public interface PageRefererCallBack {

    }

    /**
     * report() only tests whether a handler is registered: without one it logs a warning and skips
     * the device and page enrichment.
     */
    public static class LogHandlerCallBack {

    }

    protected static LogHandlerCallBack logHandlerCallBack;

    protected static PageRefererCallBack pageRefererCallBack;

    public interface DebugLogCallBack {

        void onLog();

    }

    /**
     * The single callback and the list below are both run after a report is collected, only when
     * sEnableLog and BpmConfig.debugEnabled are both true.
     */
    protected static BM.DebugLogCallBack debugLogCallBack;

    /**
     * A copy-on-write list lets report() iterate while other threads add or remove callbacks,
     * without locking.
     */
    private static CopyOnWriteArrayList<DebugLogCallBack> debugLogCallBacks = new CopyOnWriteArrayList<>();

    public static void removeDebugLogCallBack(DebugLogCallBack callBack) {
        debugLogCallBacks.remove(callBack);
    }

    public static void addDebugLogCallBack(DebugLogCallBack callBack) {
        debugLogCallBacks.add(callBack);
    }

    /**
     * Needs BpmConfig.debugEnabled as well before the debug log line and the callbacks run.
     */
    public static boolean sEnableLog;
    /**
     * Only changes the log store for the "adv_exposure" section type.
     */
    public static boolean sEnableUploadPrd = false;

    /**
     * The one logger that every selector returns; its ThreadLocal fields keep each thread's module
     * and section type apart, so concurrent callers on different threads don't mix them.
     */
    private static final SectionLogger TREE_OF_SOULS = new SectionLogger() {
    };

    public static LogHandlerCallBack getLogHandlerCallBack() {
        return logHandlerCallBack;
    }

    public static void setLogHandlerCallBack(LogHandlerCallBack callBack) {
        logHandlerCallBack = callBack;
    }

    public static void setPageRefererCallBack(PageRefererCallBack callBack) {
        pageRefererCallBack = callBack;
    }

    public static void setUserId(String userId) {
        BpmConfig.userId = userId;
    }

    /**
     * A null build time is ignored, so the previous value (initially "") stays; setUserId and
     * setSessionId store null as given, and it is later written into every report map.
     */
    public static void setBuildTime(String buildTime) {
        if (buildTime != null) {
            BpmConfig.buildTime = buildTime;
        }
    }

    /**
     * Like setBuildTime, null keeps the previous bid.
     */
    public static void setBid(String bid) {
        if (bid != null) {
            BpmConfig.bid = bid;
        }
    }

    public static void setSessionId(String sessionId) {
        BpmConfig.sessionId = sessionId;
    }

    /**
     * Sets the module only for the calling thread; the following report call on that thread reads
     * and clears it, and if none follows, the next report on this thread still uses it.
     */
    public static SectionLogger app() {
        SectionLogger logger = TREE_OF_SOULS;
        logger.currentModuleId.set("app");
        return logger;
    }

    public static SectionLogger identify() {
        SectionLogger logger = TREE_OF_SOULS;
        logger.currentModuleId.set("identify");
        return logger;
    }

    public static SectionLogger ar() {
        SectionLogger logger = TREE_OF_SOULS;
        logger.currentModuleId.set("ar");
        return logger;
    }

    /**
     * Same as the fixed selectors but with a caller-given id; a null or empty id makes report()
     * drop the event.
     */
    public static SectionLogger biModuleId(@BiModule String moduleId) {
        SectionLogger logger = TREE_OF_SOULS;
        logger.currentModuleId.set(moduleId);
        return logger;
    }


    public static SectionLogger growth() {
        SectionLogger logger = TREE_OF_SOULS;
        logger.currentModuleId.set("growth");
        return logger;
    }

    public static SectionLogger community() {
        SectionLogger logger = TREE_OF_SOULS;
        logger.currentModuleId.set("community");
        return logger;
    }

    public static SectionLogger customer() {
        SectionLogger logger = TREE_OF_SOULS;
        logger.currentModuleId.set("customer");
        return logger;
    }

    public static SectionLogger security() {
        SectionLogger logger = TREE_OF_SOULS;
        logger.currentModuleId.set("security");
        return logger;
    }

    public static SectionLogger live() {
        SectionLogger logger = TREE_OF_SOULS;
        logger.currentModuleId.set("live");
        return logger;
    }

    public static SectionLogger mall() {
        SectionLogger logger = TREE_OF_SOULS;
        logger.currentModuleId.set("mall");
        return logger;
    }

    public static SectionLogger hawk() {
        SectionLogger logger = TREE_OF_SOULS;
        logger.currentModuleId.set("hawk");
        return logger;
    }

    public static SectionLogger nft() {
        SectionLogger logger = TREE_OF_SOULS;
        logger.currentModuleId.set("nft");
        return logger;
    }

    @Deprecated
    public static SectionLogger moduleId(String moduleId) {
        SectionLogger logger = TREE_OF_SOULS;
        logger.currentModuleId.set(moduleId);
        return logger;
    }

    /**
     * @param debug 是否是debug
     */
    public static void setDebug(boolean debug) {
        // Debug mode switches the log stores to dev names, and the next report() lowers the shared
        // sample value so that any positive threshold passes.
        BpmConfig.debugEnabled = debug;
    }

    /**
     * 设置白名单模式，对于白名单bpm上报全部
     */
    public static void setWhite(boolean yes) {
        // Takes effect at the next report(), which lowers the process-wide sample value; nothing
        // here raises it again, so whitelist mode stays in effect for the process.
        BpmConfig.whiteList = (yes);
    }

    public static void setDebugLogCallBack(BM.DebugLogCallBack callBack) {
        debugLogCallBack = callBack;
    }

    /**
     * Thresholds for these sections are looked up once and cached by section name in
     * keepRangeCache, so later parseConfig updates don't reach them in this process.
     */
    public static void addKeepRangeSection(String sectionName) {
        BpmConfig.keepRangeSections.add(sectionName);
    }

    /**
     * Keyed by section alone, not module; report() uses it only when MMKV has no "module_section"
     * entry, and a later call for the same section overwrites it.
     */
    public static void addLocalConfig(String sectionName, float threshold) {
        BpmConfig.localConfigs.put(sectionName, threshold);
    }

    /**
     * 按已保存的采样配置判断该 section 是否会被上报
     */
    public static boolean isLogable(String moduleId, String section) {
        // The key is "module_section", e.g. "mall_pay". Only MMKV and the default are checked, not
        // localConfigs, keepRangeCache or the debug and whitelist overrides, so the answer can
        // differ from report(). Example: sample 0.3 with stored 0.5 gives true; with no entry, 0.3
        // <= 0.0001 gives false.
        String key = moduleId + "_" + section;
        MMKV store = BpmConfig.configStore;
        if (store.containsKey(key)) {
            float value = store.getFloat(key, 0f);
            return BpmConfig.sampleThreshold <= value;
        }
        return BpmConfig.sampleThreshold <= BpmConfig.defaultThreshold;
    }

    /**
     * Expects a JSON object mapping "module_section" keys to thresholds and persists each one in
     * the multi-process MMKV store. Keys are only added or overwritten, never removed. A malformed
     * string throws in the JSONObject constructor and is logged before anything is written.
     */
    public static void parseConfig(String config) {
        if (BpmConfig.debugEnabled) {
        }
        try {
            if (!TextUtils.isEmpty(config)) {
                JSONObject jsonObject = new JSONObject(config);
                Iterator<String> it = jsonObject.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    // A value that isn't numeric falls back to 1, and every sample value in [0,1)
                    // is at most 1, so that section always passes.
                    double value = jsonObject.optDouble(key, 1);
                    BpmConfig.configStore.putFloat(key, (float) value);
                }
            }
        } catch (Exception e) {
            Logger2.tag("dubpm").error(e);
        }
    }

    /**
     * Holds per-thread request state in ThreadLocals; every public method is final and ends in
     * report() or logDuration().
     */
    public abstract static class SectionLogger {

        // 当前调用线程的相关信息
        public final ThreadLocal<String> currentModuleId = new ThreadLocal<>();
        public final ThreadLocal<String> currentSectionType = new ThreadLocal<>();
        public final ThreadLocal<Float> currentThreshold = new ThreadLocal<>();
        /** The section type under the other names callers set it by. */
        public final ThreadLocal<String> category = currentSectionType;
        public final ThreadLocal<String> source = currentSectionType;
        public final ThreadLocal<String> section = currentSectionType;
        public final ThreadLocal<String> sectionType = currentSectionType;


        /**
         * Error variants such as this one pass null params, so only the stack trace and the fixed
         * fields are sent.
         */
        public final void logError(String section, Throwable throwable) {
            report(section, throwable, null, false);
        }

        /** Sets the section type (business, h5, ...) for the next report on this thread. */
        public final SectionLogger sectionType(String type) {
            // Read and cleared by the next report on this thread; if unset it counts as
            // "business", which also makes caller keys get a "c_" prefix.
            currentSectionType.set(type);
            return this;
        }

        /**
         * This and the other map-only aliases below behave the same: no error, no activity extra.
         */
        public final void report(String section, Map<String, String> params) {
            report(section, null, params, false);
        }

        public final void logEvent(String section, Map<String, String> params) {
            report(section, null, params, false);
        }

        public final void logMap(String section, Map<String, String> params) {
            report(section, null, params, false);
        }

        public final void reportEvent(String section, Map<String, String> params) {
            report(section, null, params, false);
        }

        /**
         * Passing includeActivityExtra as true adds the top activity's title when that activity
         * implements TitleProvider.
         */
        public final void reportEvent(String section, Throwable error, Map<String, String> params, boolean includeActivityExtra) {
            report(section, error, params, includeActivityExtra);
        }

        public final void trackEvent(String section, Map<String, String> params) {
            report(section, null, params, false);
        }

        public final void trackEvent(String section, Throwable error, Map<String, String> params, boolean includeActivityExtra) {
            report(section, error, params, includeActivityExtra);
        }

        public final void track(String section, Map<String, String> params) {
            report(section, null, params, false);
        }

        public final void c(String section, Map<String, String> params) {
            report(section, null, params, false);
        }

        public final void event(String section, Map<String, String> params) {
            report(section, null, params, false);
        }

        public final void sendEvent(String section, Map<String, String> params) {
            report(section, null, params, false);
        }

        public final void send(String section, Map<String, String> params) {
            report(section, null, params, false);
        }

        public final void send(String section, Throwable error, Map<String, String> params, boolean includeActivityExtra) {
            report(section, error, params, includeActivityExtra);
        }

        public final void d(String section, Throwable error, Map<String, String> params, boolean includeActivityExtra) {
            report(section, error, params, includeActivityExtra);
        }

        public final void trackSection(String section, Map<String, String> params) {
            report(section, null, params, false);
        }

        public final void logSection(String section, Map<String, String> params) {
            report(section, null, params, false);
        }

        public final void buryPointStart(String section, Map<String, String> params) {
            report(section, null, params, false);
        }

        public final void logServerError(String section, Map<String, String> params) {
            report(section, null, params, false);
        }

        public final void trackSuccess(String section, Map<String, String> params) {
            report(section, null, params, false);
        }

        public final void trackError(String section, Map<String, String> params) {
            report(section, null, params, false);
        }

        public final void trackError(String section, Throwable error) {
            report(section, error, null, false);
        }

        public final void reportError(String section, Throwable error) {
            report(section, error, null, false);
        }

        public final void reportError(String section, Throwable error, Map<String, String> params, boolean includeActivityExtra) {
            report(section, error, params, includeActivityExtra);
        }

        public final void reportException(String section, Throwable error) {
            report(section, error, null, false);
        }

        public final void reportException(String section, Throwable error, Map<String, String> params) {
            report(section, error, params, false);
        }

        public final void logException(String section, Throwable error, Map<String, String> params) {
            report(section, error, params, false);
        }

        public final void logErrorWithMap(String section, Throwable error, Map<String, String> params) {
            report(section, error, params, false);
        }

        public final void f(String section, Throwable error, Map<String, String> params) {
            report(section, error, params, false);
        }

        public final void e(String section, Throwable error) {
            report(section, error, null, false);
        }

        public final void b(String section, Throwable error) {
            report(section, error, null, false);
        }

        /**
         * Delegates to logDuration, which adds duration fields before reporting.
         */
        public final void logWithDuration(String section, long cost, boolean isCache, Map<String, String> extras) {
            logDuration(section, cost, isCache, extras);
        }

        public final void log(String section, Map<String, String> params) {
            report(section, null, params, false);
        }

        public final void report(String section, Throwable error, Map<String, String> params, boolean includeActivityExtra) {
            // A missing handler only triggers a warning with a stack trace; the report still goes
            // on, without the device and page fields.
            if (logHandlerCallBack == null) {
                Logger2.logWithStack("section %s 过早调用", new Throwable(), section);
            }
            // Every thread-local is read and cleared before any early return, so state set for
            // this call never carries over into the next report on this thread.
            String moduleId = this.currentModuleId.get();
            if (moduleId != null) {
                this.currentModuleId.remove();
            }
            String sectionType = this.currentSectionType.get();
            if (sectionType != null) {
                this.currentSectionType.remove();
            }
            if (sectionType == null) {
                sectionType = "business";
            }
            Float threshold = this.currentThreshold.get();
            if (threshold != null) {
                this.currentThreshold.remove();
            }
            // A missing module or section drops the event silently, after the state is already
            // cleared.
            if (TextUtils.isEmpty(moduleId) || TextUtils.isEmpty(section)) {
                return;
            }
            // This assignment changes the process-wide sample value for every later report, not
            // just this one.
            if (BpmConfig.debugEnabled) {
                BpmConfig.sampleThreshold = 1e-06F;
            }
            if (BpmConfig.whiteList) {
                BpmConfig.sampleThreshold = 1e-06F;
            }
            // For keep-range sections the first report resolves the threshold (MMKV by
            // "module_section", else localConfigs by section, else the default) and caches it by
            // section name alone. Later reports reuse it even from another module. Example: sample
            // 0.2 with MMKV "live_play" set to 0.5 caches 0.5 and passes; a later parseConfig
            // setting 0.1 is not seen, and reports still pass.
            if (BpmConfig.keepRangeSections.contains(section)) {
                Float remoteThreshold = BpmConfig.keepRangeCache.get(section);
                if (remoteThreshold != null) {
                    if (!(BpmConfig.sampleThreshold <= remoteThreshold)) {
                        return;
                    }
                } else {
                    String key = moduleId + "_" + section;
                    MMKV store = BpmConfig.configStore;
                    if (store.containsKey(key)) {
                        float value = store.getFloat(key, 0f);
                        if (BpmConfig.keepRangeSections.contains(section)) {
                            BpmConfig.keepRangeCache.put(section, value);
                        }
                        if (!(BpmConfig.sampleThreshold <= value)) {
                            return;
                        }
                    } else {
                        Float localThreshold = BpmConfig.localConfigs.get(section);
                        Float remoteConfigThreshold = localThreshold == null ? BpmConfig.defaultThreshold : localThreshold;
                        if (BpmConfig.keepRangeSections.contains(section)) {
                            BpmConfig.keepRangeCache.put(section, remoteConfigThreshold);
                        }
                        if (!(BpmConfig.sampleThreshold <= remoteConfigThreshold)) {
                            return;
                        }
                    }
                }
            } else {
                // Other sections look the threshold up on every call. Example: sample 0.00005 with
                // no entries compares against the default 0.0001 and passes; sample 0.3 is
                // dropped.
                String key = moduleId + "_" + section;

                MMKV store = BpmConfig.configStore;
                if (store.containsKey(key)) {
                    float value = store.getFloat(key, 0f);
                    if (!(BpmConfig.sampleThreshold <= value)) {
                        return;
                    }
                } else {
                    Float localThreshold = BpmConfig.localConfigs.get(section);
                    Float remoteConfigThreshold = localThreshold == null ? BpmConfig.defaultThreshold : localThreshold;
                    if (!(BpmConfig.sampleThreshold <= remoteConfigThreshold)) {
                        return;
                    }
                }
            }
            // A new map is built, so the caller's map is never modified and every value here ends
            // up a String.
            Map<String, String> newParams = new HashMap<>();

            if (params != null && params.size() > 0) {
                for (String key : params.keySet()) {
                    // Catches values that aren't Strings, possible through the raw Map in
                    // forceReport; a null value also fails the check. Such a value is recorded
                    // under a "c_" key as a marker text followed by the value.
                    if (!(params.get(key) instanceof String)) {
                        Logger2.tag("BPM").warn("sls value must be string your key %s ,value %s not vaild",
                                key, params.get(key));
                        newParams.put("c_" + key, "非string类型" + params.get(key));
                    } else {
                        // Business and indicator types prefix caller keys with "c_", e.g.
                        // {"page":"home"} becomes "c_page", so they can't clash with the fixed
                        // fields added later. Other types keep keys as given, and the fixed fields
                        // put afterwards overwrite keys of the same name.
                        if ("business".equals(sectionType) || "indicator".equals(sectionType)) {
                            newParams.put("c_" + key, params.get(key));
                        } else {
                            newParams.put(key, params.get(key));
                        }

                    }
                }
            }
            // Without an error the stack field is an empty string; with one it holds the full
            // printStackTrace output, causes included.
            String stack = "";
            if (error != null) {
                StringWriter stringWriter = new StringWriter(256);
                PrintWriter printWriter = new PrintWriter(stringWriter, false);
                error.printStackTrace(printWriter);
                printWriter.flush();
                stack = stringWriter.toString();
            }

            if (logHandlerCallBack != null) {
                ActivityTracker aTracker = ActivityTracker.Holder.INSTANCE;
                // getCanonicalName returns null for anonymous or local activity classes, and that
                // null is stored as the value.
                String topActivityClass = aTracker.getTopActivity() != null ? aTracker.getTopActivity().getClass().getCanonicalName() : "";

                String activityExtra = "";
                if (includeActivityExtra) {

                    if (aTracker.getTopActivity() != null && aTracker.getTopActivity() instanceof TitleProvider) {
                        activityExtra = ((TitleProvider) aTracker.getTopActivity()).getTitle2();
                    }
                }

                newParams.put("topActivity", topActivityClass);
                newParams.put("activityExtra", activityExtra);

                newParams.put("cpuinfo", AppVersionInfo.unknownPlaceholder);
                StringBuilder cpuInfo = new StringBuilder();

                newParams.put("cpumaxfreqkhz", cpuInfo.append(AppVersionInfo.invalidCode).append("").toString());

                StringBuilder ramBuilder = new StringBuilder();
                newParams.put("ramb", ramBuilder.append(AppVersionInfo.invalidTime).append("").toString());

                newParams.put("lat", "");
                newParams.put("lng", "");
                newParams.put("location", "");
                newParams.put("device_version_release", Build.VERSION.RELEASE);
                // The handler must be a BpmInitTask.JalneNixHandler here, or the cast throws.
                newParams.put("channel", ((BpmInitTask.JalneNixHandler) logHandlerCallBack).channel);
                newParams.put("last_app_version", "");
                newParams.put("sk", SZStone.getStoneSync(WidgetGlobal.application));

                newParams.put("apkMode", AppVersionInfo.getBuildType(WidgetGlobal.application, EnvFlags.enabled) + "");
                StringBuilder appModeInfo = new StringBuilder();
                newParams.put("visit_mode", appModeInfo.append(ServiceLocator.getAccountService().isVisitorMode() ? 1 : 0).append("").toString());

                // "1" when the foreground counter is above zero, else "0".
                newParams.put("foreground", (ForegroundCounter.getCount() > 0) ? "1" : "0");
                // ROM detection runs lazily when the cached field is empty; version and name are
                // checked separately, so detection can run twice in one call, and a null result is
                // stored as "".
                if (TextUtils.isEmpty(RomInfo.romVersion)) {
                    RomInfo.detectRom();
                }
                String romVersion = RomInfo.romVersion;
                newParams.put("romversion", romVersion == null ? "" : romVersion);
                if (TextUtils.isEmpty(RomInfo.romName)) {
                    RomInfo.detectRom();
                }
                String romName = RomInfo.romName;
                newParams.put("romname", romName != null ? romName : "");
                newParams.put("device_level", String.valueOf(CpuInfoUtils.getDeviceLevel(WidgetGlobal.application)));
                newParams.put("device_level_new", String.valueOf(DeviceLevelUtil.INSTANCE.getLevelInfo().getLevel()));
                newParams.put("soc_score", String.valueOf(DeviceLevelUtil.INSTANCE.getLevelInfo().getSocScore()));
                newParams.put("soc_model", DeviceLevelUtil.getSocInfo().model);
            }

            // The store is chosen in order: dev or prd by debug mode, then the h5 type overrides
            // it, then adv_exposure forces the production store only when sEnableUploadPrd is set.
            // Example: debug on, type "adv_exposure", sEnableUploadPrd true gives
            // "du-business-prd".
            String prdLogStore = "du-business-prd";
            String logStore;
            if (BpmConfig.debugEnabled) {
                logStore = "du-business-dev";
            } else {
                logStore = "du-business-prd";
            }
            if ("h5".equals(sectionType)) {
                if (BpmConfig.debugEnabled) {
                    logStore = "du-h5-dev";
                } else {
                    logStore = "du-h5";
                }
            }

            // adv_exposure 在允许生产上报时固定写入生产日志库
            if ("adv_exposure".equals(sectionType)) {
                if (sEnableUploadPrd) {
                    logStore = prdLogStore;
                }
            }

            // Fixed fields are written last, so they win over caller keys of the same name for
            // types without the prefix.
            newParams.put("section_type", sectionType);
            newParams.put("bi_module", moduleId);
            newParams.put("section", section);
            newParams.put("stack", stack);
            newParams.put("user_id", BpmConfig.userId);
            newParams.put("buildTime", BpmConfig.buildTime);
            newParams.put("bid", BpmConfig.bid);
            newParams.put("session_id", BpmConfig.sessionId);

            WidgetCollector.getInstance().collect("app", "dw-widget", logStore, newParams);
            // The callbacks run synchronously on the reporting thread, after the map has been
            // handed to the collector.
            if (sEnableLog) {
                if (BpmConfig.debugEnabled) {
                    Logger2.tag("bpm").debug("sectionType %s, moduleId:%s ,section:%s, stack:%s ,map :%s", sectionType, moduleId, section, stack, newParams.toString());

                    if (debugLogCallBack != null) {
                        debugLogCallBack.onLog();
                    }
                    if (debugLogCallBacks.size() > 0) {
                        for (BM.DebugLogCallBack callBack : debugLogCallBacks) {
                            callBack.onLog();
                        }
                    }
                }
            }
        }

        /**
         * 保证必现，本地采样阈值设为 1
         */
        public final void forceLogError(String section, Throwable ex) {
            // Threshold 1 always passes, because the sample value is below 1. It is stored per
            // section and stays for later reports of this section from any module. It applies only
            // when MMKV has no "module_section" entry and the section isn't already in
            // keepRangeCache.
            addLocalConfig(section, 1F);
            report(section, ex, null, false);
        }


        /**
         * 保证必现，本地采样阈值设为 1
         */
        public final void forceReport(String section, Throwable ex, Map params) {
            // Accepts a raw Map; report() turns values that aren't Strings into marker strings.
            addLocalConfig(section, 1F);
            report(section, ex, params, false);
        }

        /**
         * 保证必现，本地采样阈值设为 1
         */
        public final void forceLog(String section, Map<String, String> params) {
            addLocalConfig(section, 1F);
            report(section, null, params, false);
        }

        /**
         * Example: cost 120 and isCache true give "duration"="120" and "isCache"="1", sent as
         * "c_duration" and "c_isCache" under the default business type. Extras are added
         * afterwards and can overwrite both.
         */
        public final void logDuration(String sce, long cost, boolean isCache, Map<String, String> extars) {
            HashMap<String, String> map = new HashMap<>();
            map.put("duration", cost + "");
            map.put("isCache", isCache ? "1" : "0");
            if (extars != null) {
                map.putAll(extars);
            }
            PageRefererCallBack pageRefererCallBack2 = BM.pageRefererCallBack;
            if (pageRefererCallBack2 != null) {
                // 附加当前页面的来源信息
                HashMap<String, String> params;
                RefererSource source;
                // Referer fields are added only when a referer callback is registered and
                // RefererTracker is enabled with a current source; launchMode is always empty.
                if (RefererTracker.enabled && (source = RefererTracker.currentSource) != null) {
                    params = new HashMap<>();
                    params.put("routerUrl", source.sourceUrl);
                    params.put("pageRefer", source.sourceName);
                    params.put("launchMode", "");
                } else {
                    params = null;
                }
                if (params != null) {
                    map.putAll(params);
                }
            }
            report(sce, null, map, false);
        }
    }
}
