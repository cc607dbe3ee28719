/*
 * Routes clicks for two unrelated targets through one listener, choosing the behaviour from the
 * mode given at construction. The target is cast to the type that mode expects, so a mismatched
 * pair throws ClassCastException on click. Every click, in either mode, is then reported to
 * Sensors analytics.
 */
package com.torveria.duapp.common.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.ui.qrcode.BaseScanCodeActivity;
import com.torveria.duapp.modules.imagepicker.enums.MediaModel;
import com.torveria.duapp.modules.imagepicker.helper.ImagePicker;
import com.torveria.duapp.modules.imagepicker.helper.ImagePickerBuilder;
import com.torveria.duapp.modules.imagepicker.helper.SelectionSpec;

/**
 * Shared click listener: mode 0 confirms the privacy dialog, any other mode
 * opens the gallery from the scan code screen.
 */
public final class ViewClickDispatcher implements View.OnClickListener {

    public final int mode;

    /**
     * A PrivacyDialogV2 when mode is 0, or a BaseScanCodeActivity for any other mode.
     */
    public final Object target;

    public ViewClickDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                PrivacyDialogV2 dialog = (PrivacyDialogV2) target;
                dialog.dismiss();
                if (dialog.listener != null) {
                    dialog.listener.onConfirm(view);
                }
                break;
            default:
                BaseScanCodeActivity activity = (BaseScanCodeActivity) target;
                // Without album support, the click does nothing except the analytics report.
                if (activity.isSupportAlbum) {
                    ImagePickerBuilder imagePickerBuilder = ImagePicker.with(activity).newBuilder();
                    SelectionSpec selectionSpec = imagePickerBuilder.selectionSpec;
                    selectionSpec.openMediaModel = MediaModel.GALLERY;
                    selectionSpec.isPickSingle = true;
                    imagePickerBuilder.start();
                    // Marks the activity as decoding an image once the single-pick gallery picker
                    // has started.
                    activity.isDecodingImage = true;
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
