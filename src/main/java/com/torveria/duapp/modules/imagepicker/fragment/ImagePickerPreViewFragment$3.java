/*
 * Finishes the picker with the image on the preview's current page, looked up in the adapter's
 * list by the pager's position.
 */
package com.torveria.duapp.modules.imagepicker.fragment;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import app.imagepicker.util.ImagePickerHelper;

class ImagePickerPreViewFragment$3 implements View.OnClickListener {
    public final ImagePickerPreViewFragment fragment;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        ImagePickerPreViewFragment imagePickerPreViewFragment = this.fragment;
        // Disabling the complete view before finishing means a quick second tap cannot start
        // another finish.
        imagePickerPreViewFragment.completeView.setEnabled(false);
        ImagePickerHelper.finishWithResult(imagePickerPreViewFragment.getContext(), imagePickerPreViewFragment.adapter.items.get(imagePickerPreViewFragment.viewPager.getCurrentItem()));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public ImagePickerPreViewFragment$3(ImagePickerPreViewFragment imagePickerPreViewFragment) {
        this.fragment = imagePickerPreViewFragment;
    }
}
