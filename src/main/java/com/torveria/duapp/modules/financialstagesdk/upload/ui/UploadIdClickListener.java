/*
 * Click handler that calls the upload fragment's hideUploadedBack and then reports the click to
 * the Sensors Data auto-track helper, after the action has run.
 */
package com.torveria.duapp.modules.financialstagesdk.upload.ui;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class UploadIdClickListener implements View.OnClickListener {
    public final FsUploadIdFragment fragment;

    public UploadIdClickListener(FsUploadIdFragment fsUploadIdFragment) {
        this.fragment = fsUploadIdFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.hideUploadedBack();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
