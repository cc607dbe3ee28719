package com.torveria.duapp.common.helper.update;

import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory;

import java.util.HashMap;

import maps.MapBuilder2;

/**
 * The click event of the update dialog's buttons (page 1351, the page of the exposure that
 * DownloadExposureTracker reports).
 */
public final class UpdateStatistics {

    private UpdateStatistics() {
    }

    public static void report(String contentTitle, String buttonTitle, String popPageType, String sourceName,
                              String updateId, String wifiChecked, String backgroundDownload) {
        HashMap map = MapBuilder2.of("current_page", "1351", "content_title", contentTitle);
        map.put("button_title", buttonTitle);
        map.put("pop_page_type", popPageType);
        map.put("source_name", sourceName);
        map.put("update_id", updateId);
        map.put("wifi_auto_update", wifiChecked);
        map.put("is_background_download", backgroundDownload);
        PeldalioAnalyzeFactory.instance.trackEvent("activity_app_download_click", map);
    }
}
