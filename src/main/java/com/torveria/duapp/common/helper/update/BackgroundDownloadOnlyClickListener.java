/*
 * Click handler for the background-download button of the dialog that UpdatePlugin shows through a
 * FragmentManager. It sends the same download-click event as BackgroundDownloadClickListener2,
 * sets setDownloadWithBg on the given extra-info JSON and prepares the progress notification. It
 * holds no dialog reference and dismisses nothing.
 */
package com.torveria.duapp.common.helper.update;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory;
import maps.MapBuilder2;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 新升级弹窗
 */
public final class BackgroundDownloadOnlyClickListener implements View.OnClickListener {

    public final UpdatePlugin plugin;
    public final String popPageType;
    public final String updateId;
    public final JSONObject extra;

    public BackgroundDownloadOnlyClickListener(UpdatePlugin plugin,
                                               String popPageType,
                                               String updateId,
                                               JSONObject extra) {
        this.plugin = plugin;
        this.popPageType = popPageType;
        this.updateId = updateId;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        String source = plugin.getSourceName();
        HashMap map = MapBuilder2.of("current_page", "1343", "button_title", "后台下载");
        map.put("pop_page_type", popPageType);
        map.put("source_name", source);
        map.put("update_id", updateId);
        map.put("update_type", "");
        PeldalioAnalyzeFactory.instance.trackEvent("activity_app_download_click", map);
        // Here the flag is set before initNotification, the reverse of the other variant. A
        // JSONException is rethrown unchecked, which also skips the notification setup.
        if (extra != null) {
            try {
                extra.put("setDownloadWithBg", true);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        plugin.initNotification();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
