/*
 * Builds one analytics event payload for a download exposure and hands it to
 * PeldalioAnalyzeFactory.Companion.trackEvent under the event name activity_app_download_exposure.
 * The page is fixed to "1351", and each argument is stored under its own key.
 */
package app.analytics;

import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory;

import java.util.HashMap;

import maps.MapBuilder2;

import org.jetbrains.annotations.Nullable;

public final class DownloadExposureTracker {
    public static void trackDownloadExposure(@Nullable String contentTitle, @Nullable String popPageType,
                                             @Nullable String sourceName, @Nullable String isAuto,
                                             @Nullable String updateId, @Nullable String updateType,
                                             @Nullable String isOperation, @Nullable String isNewVersion,
                                             @Nullable String channelUpdate, @Nullable String selfUpdateExp) {
        // Every argument may be null. HashMap keeps null values, so a missing field is still sent
        // as a key mapped to null rather than being left out of the payload.
        HashMap params = MapBuilder2.hashMapOf("current_page", "1351", "content_title", contentTitle);
        params.put("pop_page_type", popPageType);
        params.put("source_name", sourceName);
        params.put("is_auto", isAuto);
        params.put("update_id", updateId);
        params.put("update_type", updateType);
        params.put("is_operation", isOperation);
        params.put("is_new_version", isNewVersion);
        params.put("channel_update", channelUpdate);
        params.put("self_update_exp", selfUpdateExp);
        PeldalioAnalyzeFactory.Companion.trackEvent("activity_app_download_exposure", params);
    }
}
