/*
 * Routes taps on the gallery name to toggleCategoryPanel and then reports the click.
 */
package com.torveria.duapp.modules.imagepicker.fragment;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ImagePickerFragment$2 implements View.OnClickListener {
    public final ImagePickerFragment fragment;

    public ImagePickerFragment$2(ImagePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // Taps are ignored while no albums are loaded or the arrow is still rotating.
        ImagePickerFragment.toggleCategoryPanel(fragment);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
