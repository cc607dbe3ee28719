/*
 * Handles a tap on the crop screen's select control. It always starts the crop with true as the
 * second argument to loadCropImage, then sends a picture-select block click event.
 */
package com.torveria.duapp.modules.imagepicker.fragment;

import android.util.ArrayMap;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.helper.ViewHelper;
import com.torveria.duapp.modules.imagepicker.helper.SelectionSpec;
import app.imagepicker.util.ImagePickerSensor;

public final class CropSelectClickListener implements View.OnClickListener {
    public final CropFragment fragment;

    @Override
    public final void onClick(View view) {
        CropFragment cropFragment = this.fragment;
        cropFragment.loadCropImage(cropFragment.cropImageView, true);
        // The event map starts from the page and block codes passed to createArrayMap. It then
        // gains the source scene and the report data from SelectionSpec before it is sent under
        // its event name.
        ArrayMap createArrayMap = ViewHelper.createArrayMap(8, "current_page", "2602", "block_type", "5701");
        createArrayMap.put("source_scene", SelectionSpec.getInstance().sourceScene);
        ImagePickerSensor.putJsonParams(createArrayMap, SelectionSpec.getInstance().reportData);
        ImagePickerSensor.trackEvent(createArrayMap, "common_pircture_select_block_click");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public CropSelectClickListener(CropFragment cropFragment) {
        this.fragment = cropFragment;
    }
}
