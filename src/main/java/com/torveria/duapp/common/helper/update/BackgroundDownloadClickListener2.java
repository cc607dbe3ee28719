/*
 * Click handler for the background-download button of the dialog shown through DialogUtils in
 * UpdatePlugin's older flow. On click it sends a download-click analytics event and prepares the
 * progress notification. It then sets setDownloadWithBg to true on the extra-info JSON it was
 * given, and finally dismisses its dialog. The same JSONObject instance passed in is modified, so
 * the flag is visible to every holder of that object.
 */
package com.torveria.duapp.common.helper.update;

import android.view.View;

import app.dialog.util.DialogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.helper.update.dialog.AppUpdateDownloadDialog;
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory;
import maps.MapBuilder2;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class BackgroundDownloadClickListener2 implements View.OnClickListener {

    public final UpdatePlugin plugin;
    public final String popPageType;
    public final String updateId;
    public final JSONObject extra;
    public final AppUpdateDownloadDialog dialog;

    public BackgroundDownloadClickListener2(UpdatePlugin plugin,
                                            String popPageType,
                                            String updateId,
                                            JSONObject extra,
                                            AppUpdateDownloadDialog dialog) {
        this.plugin = plugin;
        this.popPageType = popPageType;
        this.updateId = updateId;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String source = plugin.getSourceName();
        // Page code and button title are fixed; popPageType, the source name and updateId come
        // from the plugin and constructor, and update_type is always sent empty.
        HashMap map = MapBuilder2.of("current_page", "1343", "button_title", "后台下载");
        map.put("pop_page_type", popPageType);
        map.put("source_name", source);
        map.put("update_id", updateId);
        map.put("update_type", "");
        PeldalioAnalyzeFactory.instance.trackEvent("activity_app_download_click", map);
        // initNotification returns early unless the remote growth flag is on, so with the flag off
        // no notification manager or builder is created and later progress is not posted.
        plugin.initNotification();

        // A null extra skips the flag. Any JSONException is rethrown unchecked, which ends the
        // click before the dialog is dismissed.
        if (extra != null) {
            try {
                extra.put("setDownloadWithBg", true);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        DialogUtils.dismissSafely(dialog);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
