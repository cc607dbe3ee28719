/*
 * Handles the negative button of the install dialog. It sends a venue_pop_ups_click event
 * describing the dialog and the pressed button, then calls notifyComplete on the install handler.
 * The button text is passed in rather than fixed because the provider labels it 暂不升级 for
 * background downloads and 取消 otherwise.
 */
package com.torveria.duapp.common.helper.update;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory;
import maps.MapFactory;

import java.util.HashMap;

public final class DelayUpdateClickListener implements View.OnClickListener {
    public final InstallDialogProvider installDialog;
    public final String contentTitle;
    public final String buttonTitle;
    public final String popPageType;
    public final String updateId;
    public final boolean isBackgroundDownload;
    public final String contentInfo;

    public DelayUpdateClickListener(InstallDialogProvider handler, String title,
                                    String buttonText, String updateType,
                                    String updateInfo, boolean backgroundFlag,
                                    String description) {
        this.installDialog = handler;
        this.contentTitle = title;
        this.buttonTitle = buttonText;
        this.popPageType = updateType;
        this.updateId = updateInfo;
        this.isBackgroundDownload = backgroundFlag;
        this.contentInfo = description;
    }

    @Override
    public void onClick(View v) {
        InstallDialogProvider b = installDialog;
        String sourceName = b.getSourceName();
        // update_type carries this background flag as "1" or "0". The updateType read from the
        // update's extra JSON travels as pop_page_type instead.
        String bgFlag = isBackgroundDownload ? "1" : "0";
        String negativeText = buttonTitle;

        // MapFactory.create seeds the map with the current_page entry, and the remaining keys are
        // added one by one.
        HashMap data = MapFactory.create("current_page", "1351");
        data.put("content_title", contentTitle);
        data.put("button_title", negativeText);
        data.put("pop_page_type", popPageType);
        data.put("source_name", sourceName);
        data.put("update_id", updateId);
        data.put("update_type", bgFlag);
        data.put("content_info", contentInfo);
        PeldalioAnalyzeFactory.Companion.track("venue_pop_ups_click", data);
        b.notifyComplete();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
