package com.torveria.duapp.common.helper.update.dialog;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.financialstagesdk.upload.ui.FsUploadIdFragment;

/**
 * A tap on an id-card side of FsUploadIdFragment: opens the picker for that side (position).
 */
public final class FragmentActionClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int position;

    public FragmentActionClickListener(Fragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ((FsUploadIdFragment) fragment).showPickDialog(position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
