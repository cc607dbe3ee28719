/*
 * Handles a tap on the preview's close control: the host activity's back press runs only while the
 * fragment is attached, and the view click is tracked either way.
 */
package com.torveria.duapp.modules.imagepicker.fragment;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ImagePickerPreViewFragment$1 implements View.OnClickListener {
    public final ImagePickerPreViewFragment fragment;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        ImagePickerPreViewFragment imagePickerPreViewFragment = this.fragment;
        // getActivity is null after detach, so a late tap only records the click.
        if (imagePickerPreViewFragment.getActivity() != null) {
            imagePickerPreViewFragment.getActivity().onBackPressed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public ImagePickerPreViewFragment$1(ImagePickerPreViewFragment imagePickerPreViewFragment) {
        this.fragment = imagePickerPreViewFragment;
    }
}
