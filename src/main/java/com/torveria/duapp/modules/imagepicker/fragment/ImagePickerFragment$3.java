/*
 * Routes taps on the arrow icon to toggleCategoryPanel, the same toggle the gallery name uses.
 */
package com.torveria.duapp.modules.imagepicker.fragment;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ImagePickerFragment$3 implements View.OnClickListener {
    public final ImagePickerFragment fragment;

    public ImagePickerFragment$3(ImagePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // The toggle decides between opening and closing from the panel's current visibility.
        ImagePickerFragment.toggleCategoryPanel(fragment);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
