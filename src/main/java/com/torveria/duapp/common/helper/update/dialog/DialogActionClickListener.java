/*
 * Handles clicks for two unrelated screens, chosen by clickType. A value of 0 treats the held
 * object as an AppUpdateReminderDialog and forwards the click to its close listener. Any other
 * value treats it as a DuScanCodeFragmentImpl and may open an image picker. The held object must
 * match its clickType, or the cast throws ClassCastException. Each branch then reports the click
 * to Sensors Data auto-tracking.
 */
package com.torveria.duapp.common.helper.update.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.libs.seller_homes.scan.view.DuScanCodeFragmentImpl;
import com.torveria.duapp.modules.imagepicker.enums.MediaModel;
import com.torveria.duapp.modules.imagepicker.helper.ImagePicker;
import com.torveria.duapp.modules.imagepicker.helper.ImagePickerBuilder;
import com.torveria.duapp.modules.imagepicker.helper.SelectionSpec;

public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * Typed as the context-menu listener interface so that both target classes fit one field; the
     * casts below recover the real type.
     */
    public final View.OnCreateContextMenuListener listener;
    public final int clickType;

    public DialogActionClickListener(View.OnCreateContextMenuListener listener, int clickType) {
        this.clickType = clickType;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        switch (clickType) {
            case 0: {
                AppUpdateReminderDialog dialog = (AppUpdateReminderDialog) listener;
                View.OnClickListener closeClickListener = dialog.closeClickListener;
                // A dialog with no close listener set still has the click recorded.
                if (closeClickListener != null) {
                    closeClickListener.onClick(v);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            default: {
                DuScanCodeFragmentImpl fragment = (DuScanCodeFragmentImpl) listener;

                // The picker opens only when the fragment supports albums. The spec is set to
                // single-pick from the gallery before start().
                if (fragment.supportAlbum) {
                    ImagePickerBuilder builder = new ImagePicker(fragment.getActivity(), fragment)
                            .newBuilder();
                    SelectionSpec spec = builder.selectionSpec;
                    spec.openMediaModel = MediaModel.GALLERY;
                    spec.isPickSingle = true;
                    builder.start();
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
        }
    }
}
