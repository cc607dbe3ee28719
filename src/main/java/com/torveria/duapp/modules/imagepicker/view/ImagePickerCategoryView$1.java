/*
 * Click listener set on the whole category panel: a click slides the panel up out of view, and the
 * click is then reported to the Sensors analytics helper.
 */
package com.torveria.duapp.modules.imagepicker.view;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ImagePickerCategoryView$1 implements View.OnClickListener {
    public final ImagePickerCategoryView categoryView;

    public ImagePickerCategoryView$1(ImagePickerCategoryView categoryView) {
        this.categoryView = categoryView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        this.categoryView.slideOut();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
