/*
 * Handles the install button of the install dialog. It sends a venue_pop_ups_click event with the
 * fixed button title 立即安装, the dialog's title and content, the source name and the update
 * identifiers, then asks the install handler to install.
 */
package com.torveria.duapp.common.helper.update;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory;
import maps.MapFactory;

import java.util.HashMap;

public final class InstallConfirmClickListener implements View.OnClickListener {
    public final InstallDialogProvider installDialog;
    public final String contentTitle;
    public final String popPageType;
    public final String updateId;
    public final boolean isBackgroundDownload;
    public final String contentInfo;

    public InstallConfirmClickListener(InstallDialogProvider handler, String title,
                                       String updateType, String updateInfo,
                                       boolean backgroundFlag, String description) {
        this.installDialog = handler;
        this.contentTitle = title;
        this.popPageType = updateType;
        this.updateId = updateInfo;
        this.isBackgroundDownload = backgroundFlag;
        this.contentInfo = description;
    }

    @Override
    public void onClick(View v) {
        InstallDialogProvider b = installDialog;
        // The source name comes from the provider's supplier at click time and is an empty string
        // when no supplier was given.
        String sourceName = b.getSourceName();
        String bgFlag = isBackgroundDownload ? "1" : "0";
        String buttonTitle = "立即安装";

        HashMap data = MapFactory.create("current_page", "1351");
        data.put("content_title", contentTitle);
        data.put("button_title", buttonTitle);
        data.put("pop_page_type", popPageType);
        data.put("source_name", sourceName);
        data.put("update_id", updateId);
        // As in the delay listener, update_type holds the background flag as "1" or "0", not the
        // update type string.
        data.put("update_type", bgFlag);
        data.put("content_info", contentInfo);
        PeldalioAnalyzeFactory.Companion.track("venue_pop_ups_click", data);
        // install is called only after the event has been handed to the tracker.
        b.install();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
