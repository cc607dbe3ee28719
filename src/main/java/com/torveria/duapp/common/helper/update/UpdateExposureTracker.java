/*
 * Sends a download-click analytics event for an update prompt. It combines fixed page, source and
 * status values with fields read from the update's extra-info JSON. A missing update or missing
 * extra info falls back to defaults instead of failing.
 */
package com.torveria.duapp.common.helper.update;

import com.torveria.duapp.libs.update.model.Update;
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory;
import maps.MapBuilder2;

import java.util.HashMap;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class UpdateExposureTracker {

    public static boolean enabled = false;

    @JvmStatic
    @JvmOverloads
    public static void trackExposure(
            @Nullable Update update,
            @NotNull String contentTitle,
            @NotNull String buttonName,
            @Nullable String updateMethod) {
        // Null update or null extraInfo yields updateId "", channel_update "0" and is_new_version
        // "0". optString returns "" for an absent key, so updateId is null only when extraInfo is
        // null.
        final JSONObject extraInfo = update != null ? update.getExtraInfo() : null;
        String updateId = extraInfo != null ? extraInfo.optString("updateId") : null;
        if (updateId == null) {
            updateId = "";
        }
        // channelUpdate defaults to 0 and is sent as a string, so 3 becomes "3".
        final int codeDiff = extraInfo != null ? extraInfo.optInt("channelUpdate", 0) : 0;
        final boolean isNewVersion = extraInfo != null ?
                extraInfo.optBoolean("showNono", false) :
                false;
        // showNono true is sent as "1", anything else as "0".
        String front_isNew_Edition = isNewVersion ? "1" : "0";
        HashMap map = MapBuilder2.of("current_page", "1351", "content_title", contentTitle);
        map.put("button_title", buttonName);
        map.put("status", "0");
        map.put("pop_page_type", "1");
        map.put("source_name", "home_floating");
        map.put("is_auto", "1");
        map.put("update_id", updateId);
        map.put("update_type", "0");
        map.put("is_new_version", front_isNew_Edition);
        map.put("channel_update", String.valueOf(codeDiff));
        map.put("self_update_exp", "0");
        // updateMethod may be null and is put into the map unchanged.
        map.put("update_method", updateMethod);
        PeldalioAnalyzeFactory.instance.trackEvent("activity_app_download_click", map);
    }

}
