/*
 * Handles a tap on the crop screen's cancel control. While the fragment is still attached, it goes
 * back through the host activity and then reports a block click labelled with the cancel view's
 * text. The view click itself is tracked in every case.
 */
package com.torveria.duapp.modules.imagepicker.fragment;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import app.imagepicker.util.ImagePickerSensor;

public final class CropBackClickListener implements View.OnClickListener {
    public final CropFragment fragment;

    @Override
    public final void onClick(View view) {
        CropFragment cropFragment = this.fragment;
        if (cropFragment.getActivity() != null) {
            cropFragment.getActivity().onBackPressed();
            ImagePickerSensor.trackBlockClick(new SceneReportFunction(cropFragment.cancelView.getText().toString()), "2602", "5700");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public CropBackClickListener(CropFragment cropFragment) {
        this.fragment = cropFragment;
    }
}
