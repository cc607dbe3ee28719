/*
 * Handles the complete button. In CONFIRM mode it opens the confirmation screen with the
 * activity's current selection. In any other mode it disables the button and finishes the picker
 * with a null result.
 */
package com.torveria.duapp.modules.imagepicker.fragment;

import android.content.Context;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torveria.duapp.modules.imagepicker.ImagePickerActivity;
import com.torveria.duapp.modules.imagepicker.enums.ActionType;
import com.torveria.duapp.modules.imagepicker.helper.SelectionSpec;
import app.imagepicker.util.ImagePickerHelper;

import java.util.ArrayList;

class ImagePickerFragment$4 implements View.OnClickListener {
    public final ImagePickerFragment fragment;

    public ImagePickerFragment$4(ImagePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        ImagePickerFragment fragment = this.fragment;
        if (SelectionSpec.getInstance().actionType == ActionType.CONFIRM) {
            Context context = fragment.getContext();
            ArrayList selectedImages = new ArrayList<>();
            // When the host is not an ImagePickerActivity, the empty list is kept, so the confirm
            // screen still opens with no items.
            if (context instanceof ImagePickerActivity) {
                selectedImages = ((ImagePickerActivity) context).selectedImages;
            }
            ImagePickerFragment.openConfirmFragment(fragment, selectedImages);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A disabled view receives no clicks, so a repeated tap cannot call finishWithResult a
        // second time.
        fragment.completeText.setEnabled(false);
        ImagePickerHelper.finishWithResult(fragment.getContext(), null);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
