/*
 * Collects launch and patch-startup measurements in static fields that other code assigns, and
 * turns them into a string map for reporting. buildReport copies every field under a key equal to
 * its name. It adds "current" for the snapshot time, "uuid" for the session id and a derived
 * "app_launch_start". toString prints only the robust init, network, config and request timings
 * plus two status fields. Nothing here sets the measurements, so a field that was never assigned
 * reports as "0", or as "" for the strings.
 */
package app.robust.monitor;

import java.util.HashMap;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import maps.MapFactory;

public final class HostBackupMonitor {

    /**
     * All state is static, so every reference to this instance reads the same shared fields.
     */
    @NotNull
    public static final HostBackupMonitor INSTANCE = new HostBackupMonitor();
    /**
     * A random UUID is made once when the class initializes and is never reassigned, so every
     * report from this process carries the same "uuid".
     */
    @NotNull
    public static final String sessionUuid = UUID.randomUUID().toString();
    /**
     * Launch and privacy dialog times, 0 until assigned. privacyDialogShowStatus together with
     * privacyDialogApprovedTime chooses the app_launch_start value in buildReport.
     */
    public static long startTimeStamp;
    public static long appLaunchStartMillis;
    public static long privacyDialogShowTime;
    public static long privacyDialogApprovedTime;
    public static long appLaunchFinishTime;
    public static int privacyDialogShowStatus;
    public static int appStartup523OptimizeEnableStatus;

    /**
     * Start and finish stamps are reported as separate keys. No durations are computed here, so
     * readers of a report subtract start from finish themselves.
     */
    public static long robustInitStartMillis;
    public static long robustInitFinishMillis;
    public static long networkInitStartMillis;
    public static long networkInitFinishMillis;
    public static long bootTaskManagerStartMillis;
    public static long bootTaskManagerFinishMillis;
    public static long robustColdStartMillis;
    public static long robustConfigStartMillis;
    public static long robustConfigFinishMillis;
    public static long robustSystemNetworkStartMillis;
    public static long robustSystemNetworkFinishMillis;
    public static long robustDuNetworkRequestOriginStartMillis;
    public static long robustDuNetworkRequestStartMillis;
    public static long robustDuNetworkRequestFinishMillis;
    public static long robustDuNetworkRequestWaitStartMillis;
    public static long robustDuNetworkRequestWaitFinishMillis;

    /**
     * Status codes go into the report as decimal strings, and their meaning comes from the code
     * that assigns them.
     */
    public static int robustDuNetEnableStatus;
    public static int robustColdStartFirstRequestStatus;
    public static int dwOkHttpTaskStartInitStatus;
    public static int robustDuNetUseDwOkHttpStatus;
    public static int robustNeedDownloadPatchStatus;
    public static int robustSysReqResultStatus;
    public static int robustDuNetReqResultStatus;
    public static int robustFinalReqStatus;
    public static int robustDuNetworkRequestWaitStatus;
    public static long robustSetDwOkHttpClientMillis;

    /**
     * These are nullable and start empty. String.valueOf writes a null here into the report as the
     * text "null".
     */
    @Nullable
    public static String robustSysReqError = "";
    @Nullable
    public static String robustDuNetReqError = "";
    @Nullable
    public static String robustFinalReqSuccessTag = "";

    @NotNull
    public static HashMap buildReport() {
        // A fresh map is built on each call and filled with strings, so a returned report does not
        // change when the fields change later.
        HashMap map = MapFactory.createMap("", "");
        // Wall-clock time of this snapshot, for comparing the other stamps against.
        map.put("current", String.valueOf(System.currentTimeMillis()));
        map.put("startTimeStamp", String.valueOf(startTimeStamp));
        map.put("appLaunchStartMillis", String.valueOf(appLaunchStartMillis));
        map.put("privacyDialogShowTime", String.valueOf(privacyDialogShowTime));
        map.put("privacyDialogApprovedTime", String.valueOf(privacyDialogApprovedTime));
        map.put("privacyDialogShowStatus", String.valueOf(privacyDialogShowStatus));
        // Read once so the test and the stored value use the same number. With status 2 and
        // approval at 5000, the key gets "5000". With any other status, or an approval time of 0
        // or less, it gets appLaunchStartMillis.
        long approvedTime = privacyDialogApprovedTime;
        // Launch start counts from privacy approval when the dialog was shown and approved
        if (privacyDialogShowStatus != 2 || approvedTime <= 0) {
            map.put("app_launch_start", String.valueOf(appLaunchStartMillis));
        } else {
            map.put("app_launch_start", String.valueOf(approvedTime));
        }
        map.put("bootTaskManagerStartMillis", String.valueOf(bootTaskManagerStartMillis));
        map.put("bootTaskManagerFinishMillis", String.valueOf(bootTaskManagerFinishMillis));
        map.put("appStartup523OptimizeEnableStatus", String.valueOf(appStartup523OptimizeEnableStatus));
        map.put("appLaunchFinishTime", String.valueOf(appLaunchFinishTime));
        map.put("uuid", sessionUuid);
        map.put("robustInitStartMillis", String.valueOf(robustInitStartMillis));
        map.put("robustInitFinishMillis", String.valueOf(robustInitFinishMillis));
        map.put("robustDuNetEnableStatus", String.valueOf(robustDuNetEnableStatus));
        map.put("networkInitStartMillis", String.valueOf(networkInitStartMillis));
        map.put("networkInitFinishMillis", String.valueOf(networkInitFinishMillis));
        map.put("robustSetDwOkHttpClientMillis", String.valueOf(robustSetDwOkHttpClientMillis));
        map.put("robustColdStartMillis", String.valueOf(robustColdStartMillis));
        map.put("robustColdStartFirstRequestStatus", String.valueOf(robustColdStartFirstRequestStatus));
        map.put("robustConfigStartMillis", String.valueOf(robustConfigStartMillis));
        map.put("robustConfigFinishMillis", String.valueOf(robustConfigFinishMillis));
        map.put("robustSystemNetworkStartMillis", String.valueOf(robustSystemNetworkStartMillis));
        map.put("robustSystemNetworkFinishMillis", String.valueOf(robustSystemNetworkFinishMillis));
        map.put("robustDuNetworkRequestOriginStartMillis", String.valueOf(robustDuNetworkRequestOriginStartMillis));
        map.put("robustDuNetworkRequestStartMillis", String.valueOf(robustDuNetworkRequestStartMillis));
        map.put("robustDuNetworkRequestFinishMillis", String.valueOf(robustDuNetworkRequestFinishMillis));
        map.put("dwOkHttpTaskStartInitStatus", String.valueOf(dwOkHttpTaskStartInitStatus));
        map.put("robustDuNetworkRequestWaitStartMillis", String.valueOf(robustDuNetworkRequestWaitStartMillis));
        map.put("robustDuNetworkRequestWaitFinishMillis", String.valueOf(robustDuNetworkRequestWaitFinishMillis));
        map.put("robustDuNetworkRequestWaitStatus", String.valueOf(robustDuNetworkRequestWaitStatus));
        map.put("robustSysReqResultStatus", String.valueOf(robustSysReqResultStatus));
        map.put("robustSysReqError", String.valueOf(robustSysReqError));
        map.put("robustDuNetReqResultStatus", String.valueOf(robustDuNetReqResultStatus));
        map.put("robustDuNetReqError", String.valueOf(robustDuNetReqError));
        map.put("robustDuNetUseDwOkHttpStatus", String.valueOf(robustDuNetUseDwOkHttpStatus));
        map.put("robustFinalReqStatus", String.valueOf(robustFinalReqStatus));
        map.put("robustFinalReqSuccessTag", String.valueOf(robustFinalReqSuccessTag));
        map.put("robustNeedDownloadPatchStatus", String.valueOf(robustNeedDownloadPatchStatus));
        return map;
    }

    /**
     * Built from the statics, not from instance state. Launch, privacy dialog, boot task, wait,
     * origin start, result and error fields, and most status fields, appear only in buildReport.
     */
    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("HostBackupMonitor(robustInitStartMillis=");
        sb.append(robustInitStartMillis);
        sb.append(", robustInitFinishMillis=");
        sb.append(robustInitFinishMillis);
        sb.append(", robustDuNetEnableStatus=");
        sb.append(robustDuNetEnableStatus);
        sb.append(", networkInitStartMillis=");
        sb.append(networkInitStartMillis);
        sb.append(", networkInitFinishMillis=");
        sb.append(networkInitFinishMillis);
        sb.append(", robustSetDwOkHttpClientMillis=");
        sb.append(robustSetDwOkHttpClientMillis);
        sb.append(", robustColdStartMillis=");
        sb.append(robustColdStartMillis);
        sb.append(", robustConfigStartMillis=");
        sb.append(robustConfigStartMillis);
        sb.append(", robustConfigFinishMillis=");
        sb.append(robustConfigFinishMillis);
        sb.append(", robustSystemNetworkStartMillis=");
        sb.append(robustSystemNetworkStartMillis);
        sb.append(", robustSystemNetworkFinishMillis=");
        sb.append(robustSystemNetworkFinishMillis);
        sb.append(", robustDuNetworkRequestStartMillis=");
        sb.append(robustDuNetworkRequestStartMillis);
        sb.append(", robustDuNetworkRequestFinishMillis=");
        sb.append(robustDuNetworkRequestFinishMillis);
        sb.append(", dwOkHttpTaskStartInitStatus=");
        return sb.append(dwOkHttpTaskStartInitStatus).append(')').toString();
    }
}
