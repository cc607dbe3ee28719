/*
 * Cancel-button handler for both download dialogs built by UpdatePlugin. It sends a download-click
 * event with the given button title, cancels the download task held by the plugin's config, and
 * for a forced update opens the new download-failed dialog so the user can retry or exit. The
 * constructor's typeValue is what analytics receives as pop_page_type.
 */
package com.torveria.duapp.common.helper.update;

import android.view.View;

import app.update2.DownloadTask;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.libs.update.model.Update;
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory;
import maps.MapFactory;

import java.util.HashMap;

public final class DownloadCancelClickListener implements View.OnClickListener {

    public final UpdatePlugin plugin;
    public final Update update;
    public final String buttonTitle;
    public final String updateId;
    public final String popPageType;

    public DownloadCancelClickListener(UpdatePlugin plugin,
                                       String buttonTitle,
                                       String typeValue,
                                       String updateId,
                                       Update update) {
        this.plugin = plugin;
        this.buttonTitle = buttonTitle;
        this.popPageType = typeValue;
        this.updateId = updateId;
        this.update = update;
    }

    @Override
    public void onClick(View v) {
        // 2: 下载弹框 - 取消
        String source = plugin.getSourceName();
        HashMap map = MapFactory.of("current_page", "1343");
        map.put("button_title", buttonTitle);
        map.put("pop_page_type", popPageType);
        map.put("source_name", source);
        map.put("update_id", updateId);
        map.put("update_type", "");
        PeldalioAnalyzeFactory.instance.trackEvent("activity_app_download_click", map);
        // A null downloader skips the cancel, but the forced-update branch below still runs.
        DownloadTask downloadTask = plugin.config.getDownloader();
        if (downloadTask != null) {
            downloadTask.cancel();
        }
        // Only a forced update gets a follow-up dialog. It is always the FragmentManager variant,
        // whichever download dialog held the button.
        if (update.isForced()) {
            plugin.showDownloadFailedNewDialog();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
