package com.torveria.duapp.libs.robustplus.core.track;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports a patch's lifecycle events (download success, start patch, patch success: see
 * TrackService.generateReportMap) through the patch log client, off the calling thread; the
 * record is marked as a patch report.
 */
final class ReportServie {

    private ReportServie() {
    }

    static void report(Map<String, String> params) {
        if (params == null) {
            return;
        }
        Map<String, String> record = new HashMap<>(params);
        record.put("logType", "patch_report");
        SafeLogClient.uploadLogAsync(record);
    }
}
