/*
 * Handles a tap on the crop screen's confirm control. It shows the loading group, starts the crop
 * of the image view and reports a block click labelled with the confirm view's text.
 */
package com.torveria.duapp.modules.imagepicker.fragment;

import android.text.TextUtils;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.imagepicker.helper.SelectionSpec;
import app.imagepicker.util.ImagePickerSensor;

public final class CropConfirmClickListener implements View.OnClickListener {
    public final CropFragment fragment;

    @Override
    public final void onClick(View view) {
        CropFragment cropFragment = this.fragment;
        cropFragment.loadingGroup.setVisibility(View.VISIBLE);
        // The second argument to loadCropImage is true only for the "aiprofile" scene with a
        // non-empty confirmH5Url; any other scene, or an empty or null URL, passes false.
        if ("aiprofile".equals(SelectionSpec.getInstance().sourceScene) && !TextUtils.isEmpty(SelectionSpec.getInstance().confirmH5Url)) {
            cropFragment.loadCropImage(cropFragment.cropImageView, true);
        } else {
            cropFragment.loadCropImage(cropFragment.cropImageView, false);
        }
        ImagePickerSensor.trackBlockClick(new SceneReportFunction(cropFragment.sureView.getText().toString()), "2602", "5700");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public CropConfirmClickListener(CropFragment cropFragment) {
        this.fragment = cropFragment;
    }
}
