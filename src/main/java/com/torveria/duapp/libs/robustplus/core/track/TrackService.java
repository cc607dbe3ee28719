/*
 * Builds and uploads tracking events for the patch lifecycle, and sends a separate, smaller set of
 * status reports. init stores the app key, sample rate and debug flag; until it runs, the key is
 * null and the sample rate is zero. track and trackSafe pass an event id through sample, which may
 * drop the event, then generateMap turns the id and its positional option strings into a flat
 * key-value map for SafeLogClient.uploadLog. The report methods build a map with
 * generateReportMap, send it through ReportServie and then notify PatchStatusManager. All state is
 * static and shared by every caller.
 */
package com.torveria.duapp.libs.robustplus.core.track;

import android.content.Context;

import app.robust.monitor.FileUtil2;
import app.robust.monitor.RobustLog;
import com.torveria.duapp.libs.robustplus.core.InstallService;
import com.torveria.duapp.libs.robustplus.helper.FilePaths;
import com.torveria.duapp.libs.robustplus.model.Patch;
import com.torveria.duapp.libs.robustplus.model.Version;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import patch.robust.PatchManager;

public class TrackService {
    /**
     * Set by init; copied into every event map as appkey and every report map as appKey.
     */
    private static String mAppKey;
    /**
     * Upload probability compared against Random.nextFloat: 0.2 keeps about one event in five.
     */
    private static double mTrackSample;
    /**
     * Event ids that skip sampling and are always uploaded; empty until init replaces it.
     */
    private static List<Integer> nonSampleTracks = new ArrayList<>();
    /**
     * When true (the debug flag given to init), every event is uploaded whatever the sample rate.
     */
    private static volatile boolean greenChannelMode = false;

    /**
     * Parses both strings as integers and returns o2 minus o1, so the larger version sorts first:
     * comparing "7" with "12" gives 5, placing "12" ahead. Non-numeric strings throw
     * NumberFormatException.
     */
    public static int compareVersionDescending(String o1, String o2) {
        return Integer.parseInt(o2) - Integer.parseInt(o1);
    }

    /**
     * Same as the six-argument form with no caller-supplied entries.
     */
    public static Map<String, String> generateMap(Context context, boolean isSafe, Patch patch, int id, String... option) {
        return generateMap(context, isSafe, patch, id, null, option);
    }

    /**
     * Caller entries are copied first, so the common fields and per-id fields written afterwards
     * overwrite any caller key with the same name. option is positional and its meaning depends on
     * id; each case reads fixed indexes, so the array must be at least that long or the read
     * throws. context is not read here.
     */
    public static Map<String, String> generateMap(Context context, boolean isSafe, Patch patch, int id, Map<String, String> map, String... option) {
        HashMap<String, String> ret = new HashMap<>();
        if (map != null) {
            ret.putAll(map);
        }
        ret.put("timestamp", String.valueOf(System.currentTimeMillis()));
        ret.put("appkey", mAppKey);

        ret.put("build_version", Version.buildVersion());
        ret.put("patch_version", String.valueOf(InstallService.REAL_PATCH_VERSION()));
        // type is "0" for a cold start and "1" otherwise, read from PatchManager when the map is
        // built.
        ret.put("type", PatchManager.isColdStart ? "0" : "1");

        ret.put("process", isSafe ? "safe" : "app");
        ret.put("platform", "android");

        // Ids with no case, such as 16 or 19, still yield a map with the common fields but no id
        // key.
        switch (id) {
            case 1:
                ret.put("enable", String.valueOf(PatchManager.debugMode));
                ret.put("id", "start");
                break;
            case 2:
                ret.put("id", "effective_start");
                ret.put("count", option[1]);
                break;
            case 3:
                ret.put("id", "found");
                if (patch != null) {
                    List<String> availables = patch.getMeta().getAvailable();
                    if (availables != null && availables.size() > 0) {
                        // Sorts the list from the patch meta in place, largest first, so index 0
                        // is the newest: ["3", "12", "7"] becomes ["12", "7", "3"] and
                        // available_version is "12". target_version is only added when that list
                        // is non-empty.
                        Collections.sort(availables, TrackService::compareVersionDescending);
                        ret.put("available_version", availables.get(0));
                        ret.put("target_version", patch.getMeta().getTargetVersion());
                    }
                    // current_version is added whenever a patch is given, even when no versions
                    // are available.
                    ret.put("current_version", Version.fullVersion());
                }
                break;
            case 4:
                ret.put("id", "effective_patch");
                ret.put("target_version", option[0]);
                break;
            case 5:
                ret.put("id", "install_finish");
                if (patch != null) {
                    ret.put("target_version", patch.getMeta().getTargetVersion());
                }
                ret.put("duration", option[0]);
                break;
            case 6:
                ret.put("id", "effective_install");
                ret.put("current_version", option[0]);
                break;
            case 7:
                ret.put("id", "fetch");
                break;
            case 8:
                ret.put("id", "request");
                ret.put("url", option[0]);
                ret.put("fetcherVer", option[1]);
                break;
            case 9:
                ret.put("id", "response");
                ret.put("response", option[0]);
                ret.put("url", option[1]);
                ret.put("duration", option[2]);
                ret.put("fetcherVer", option[3]);
                break;
            case 10:
                ret.put("id", "response_patch");
                ret.put("response_patch_version", option[0]);
                ret.put("url", option[1]);
                ret.put("md5", option[2]);
                break;
            case 11:
                ret.put("id", "download");
                ret.put("url", option[0]);
                ret.put("fetcherVer", option[1]);
                break;
            case 12:
                ret.put("id", "effective_download");
                ret.put("url", option[0]);
                ret.put("duration", option[1]);
                ret.put("fetcherVer", option[2]);
                break;
            case 13:
                ret.put("id", "running_invalid");
                ret.put("isRunning", "1");
                break;
            case 14:
                ret.put("id", "switch_invalid");
                ret.put("switch", "0");
                break;
            case 15:
                ret.put("id", "count_invalid");
                ret.put("count", option[0]);
                break;
            case 17:
                ret.put("id", "file_invalid");
                ret.put("installCount", option[0]);
                ret.put("runtimeCount", option[1]);
                ret.put("validateCount", option[2]);
                break;
            case 18:
                ret.put("id", "hot_valid");
                if (patch != null) {
                    ret.put("target", patch.getMeta().getTargetVersion());
                }
                break;
            case 21:
                ret.put("id", "md5_invalid");
                ret.put("current_md5", option[0]);
                ret.put("target_md5", option[1]);
                // The temp jar's name and size are only included if the file exists at that
                // moment.
                File file = new File(FilePaths.getTempJarPath());
                if (file.exists()) {
                    ret.put("target", file.getName());
                    ret.put("size", String.valueOf(file.length()));
                }
                break;
            case 22:
                ret.put("id", "install_invalid");
                ret.put("msg", option[0]);
                break;
            case 23:
                ret.put("id", "verify_invalid");
                // Writes the same patch_version value that the common fields already set.
                ret.put("patch_version", String.valueOf(InstallService.REAL_PATCH_VERSION()));
                if (patch != null) {
                    ret.put("target_version", patch.getMeta().getTargetVersion());
                }
                ret.put("name", new File(FilePaths.getTempJarPath()).getName());
                break;
            case 24:
                ret.put("id", "duration_invalid");
                ret.put("duration", option[0]);
                ret.put("target", option[1]);
                break;
            case 25:
                ret.put("id", "request_invalid");
                ret.put("msg", option[0]);
                ret.put("duration", option[1]);
                ret.put("fetcherVer", option[2]);
                break;
            case 26:
                ret.put("id", "download_invalid");
                ret.put("msg", option[0]);
                ret.put("duration", option[1]);
                ret.put("fetcherVer", option[2]);
                break;
            case 28:
                ret.put("id", "hot_invalid");
                // build_null holds "true" when there is no build version, otherwise the version
                // string itself.
                ret.put("build_null", Version.buildVersion() == null ? "true" : Version.buildVersion());
                break;
            case 29:
                ret.put("id", "install_enter");
                break;
            case 30:
                ret.put("id", "install_invoke");
                break;
            case 31:
                ret.put("id", "install_invoke_finish");
                ret.put("result", option[0]);
                break;
            case 35:
                ret.put("id", "process_request_invalid");
                break;
            case 36:
                ret.put("id", "process_download_invalid");
                break;
        }
        return ret;
    }

    /**
     * Replaces the always-send list rather than adding to it, so repeated calls do not duplicate
     * ids. The float sample rate is widened to double, and context, appKey, env and debug are also
     * handed to SafeLogClient.
     */
    public static void init(Context context, String appKey, String env, boolean debug, float trackSample) {
        mAppKey = appKey;
        mTrackSample = trackSample;
        List<Integer> tracks = new ArrayList<>();
        // These ids, mostly the *_invalid events plus hot_valid, bypass sampling; request_invalid
        // (25) and download_invalid (26) are not listed and stay sampled.
        tracks.add(13);
        tracks.add(14);
        tracks.add(15);
        tracks.add(17);
        tracks.add(18);
        tracks.add(21);
        tracks.add(22);
        tracks.add(23);
        tracks.add(24);
        tracks.add(28);
        tracks.add(35);
        tracks.add(36);
        nonSampleTracks = tracks;
        // debug turns on green channel mode, which disables sampling for every id.
        TrackService.greenChannelMode = debug;
        SafeLogClient.getInstance().init(context, appKey, env, debug);
    }

    /**
     * Routes the message to the safe-process log when isSafe is true, otherwise to the normal log.
     */
    private static void log(boolean isSafe, String msg) {
        if (isSafe) {
            RobustLog.logSafeProcess(msg);
        } else {
            RobustLog.log(msg);
        }
    }

    /**
     * Sends report event 1 with the patch id, then calls onDownloadSuccess; the log line is
     * written first, so it appears even if reporting throws.
     */
    public static void reportDownloadSuccess(String patchId) {
        RobustLog.log("report download success patchId = " + patchId);
        ReportServie.report(generateReportMap(patchId, 1));
        PatchStatusManager.getInstance().onDownloadSuccess(patchId);
    }

    /**
     * 补丁函数报告
     *
     * @param patchId    补丁id
     * @param methodId   补丁执行的函数id
     * @param methodDesc 补丁执行的函数描述
     */
    public static void reportPatchMethodExec(String patchId, String methodId, String methodDesc) {
        /**
         * 补丁执行函数上报日志处理
         */
        PatchStatusManager.getInstance().onPatchMethodExec(patchId, methodId, methodDesc);
    }

    /**
     * Report event 3, followed by onInstallSuccess on the status manager.
     */
    public static void reportPatchSuccess(String patchId) {
        RobustLog.log("report patch success patchId = " + patchId);
        ReportServie.report(generateReportMap(patchId, 3));
        PatchStatusManager.getInstance().onInstallSuccess(patchId);
    }

    /**
     * Report event 2, followed by onPrepareExec on the status manager.
     */
    public static void reportStartPatch(String patchId) {
        RobustLog.log("report start patch patchId = " + patchId);
        ReportServie.report(generateReportMap(patchId, 2));
        PatchStatusManager.getInstance().onPrepareExec(patchId);
    }

    /**
     * Uses different key names from generateMap (time, appKey, event, patchId) and adds the device
     * value from FileUtil2.androidId. reportType is turned into a string, so 3 becomes "3".
     */
    public static Map<String, String> generateReportMap(String patchId, int reportType) {
        Map<String, String> params = new HashMap<>();
        params.put("time", String.valueOf(System.currentTimeMillis()));
        params.put("appKey", mAppKey);
        params.put("event", String.valueOf(reportType));
        params.put("patchId", patchId);
        params.put("deviceEncode", FileUtil2.androidId);
        return params;
    }

    private static boolean sample(int id, boolean isSafe, Map<String, String> map) {
        // nextFloat is in [0, 1), so a rate of 1 or more keeps every event, and a rate of 0 keeps
        // one only when the draw is exactly 0.
        float random = new Random().nextFloat();
        boolean sample = random <= mTrackSample ? true : false;
        // The draw and the rate are written into map before the bypass checks, so they are
        // uploaded even for events that skip sampling.
        if (map != null) {
            map.put("userSample", String.valueOf(sample));
            map.put("userRandom", String.valueOf(random));
            map.put("trackSample", String.valueOf(mTrackSample));
        }
        // Checks run in order: debug mode or an always-send id, then the __none_sample__ marker
        // key in the caller's map, then the random draw. Example: with rate 0.1, a draw of 0.05
        // keeps the event and 0.4 drops it unless an earlier check passed.
        if (greenChannelMode || nonSampleTracks.contains(id)) {
            log(isSafe, "track index " + id + ", no sample, debug: " + greenChannelMode);
            return true;
        } else if (map != null && map.containsKey("__none_sample__")) {
            log(isSafe, "track index " + id + ", no sample, containsKey: " + "__none_sample__");
            return true;
        } else {
            if (sample) {
                log(isSafe, "track random = " + random + "; sample = " + mTrackSample);
                return true;
            } else {
                log(isSafe, "track index " + id + " ignored, random = " + random + "; sample = " + mTrackSample);
                return false;
            }
        }
    }

    public static void track(Context context, Patch patch, int id, String... option) {
        track(context, patch, id, null, option);
    }

    /**
     * option is passed as null, so any id whose case reads option would throw; only ids such as 1,
     * 7 or 13, which read no options, suit this form.
     */
    public static void track(Context context, Patch patch, int id, Map<String, String> map) {
        track(context, patch, id, map, (String[]) null);
    }

    public static void track(Context context, Patch patch, int id, Map<String, String> map, String... option) {
        RobustLog.log("track index" + id);
        // A fresh map is created when none is given, so sample always has a map to record its draw
        // in.
        if (map == null) {
            map = new HashMap<>();
        }
        // isSafe is false, so the sampling log goes to the normal log and the event is tagged
        // process=app.
        if (sample(id, false, map)) {
            SafeLogClient.uploadLog(generateMap(context, false, patch, id, map, option));
        }
    }

    public static void trackSafe(Context context, Patch patch, int id, String... option) {
        trackSafe(context, patch, id, null, option);
    }

    /**
     * Same flow as track but with isSafe true, so logs go to the safe-process log and process is
     * "safe".
     */
    public static void trackSafe(Context context, Patch patch, int id, Map<String, String> map, String... option) {
        RobustLog.log("track safe index" + id);
        if (map == null) {
            map = new HashMap<>();
        }
        if (sample(id, true, map)) {
            SafeLogClient.uploadLog(generateMap(context, true, patch, id, map, option));
        }
    }
}
