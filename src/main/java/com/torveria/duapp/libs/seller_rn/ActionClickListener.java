package com.torveria.duapp.libs.seller_rn;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.example.social_share_library.databinding.DuShareDialogCommonShareBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.pay.ui.BindCardSuccessActivity;
import com.torveria.duapp.modules.share.CommonShareDialog;

import navigation.ActivityIntents;

/**
 * Click handler for three unrelated targets, picked by mode. The target must match: mode 0 a
 * player activity, mode 1 BindCardSuccessActivity, anything else CommonShareDialog.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ActionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                DuPeldalioPlayerActivity duPeldalioPlayerActivity = (DuPeldalioPlayerActivity) obj;
                int i = DuPeldalioPlayerActivity.ZERO;
                duPeldalioPlayerActivity.pausePlayback();
                // The resume flag is cleared right after pausing.
                duPeldalioPlayerActivity.resumePlayback = false;
                duPeldalioPlayerActivity.showControllerTemporarily();
                break;
            case 1:
                BindCardSuccessActivity bindCardSuccessActivity = (BindCardSuccessActivity) obj;
                Intent intent = ActivityIntents.create(bindCardSuccessActivity);
                ActivityResultLauncher<Intent> launcher = bindCardSuccessActivity.resultLauncher;
                // Launches through the activity's registered launcher, so the result goes to that
                // launcher's callback.
                launcher.launch(intent);
                break;
            default:
                CommonShareDialog commonShareDialog = (CommonShareDialog) obj;
                int i2 = CommonShareDialog.DEFAULT_CODE;
                DuShareDialogCommonShareBinding duShareDialogCommonShareBinding = commonShareDialog.binding;
                if (duShareDialogCommonShareBinding != null) {
                    View view2 = duShareDialogCommonShareBinding.contentView;
                    if (view2 != null) {
                        // Dismissal is posted to run after this click has finished. It is skipped
                        // if the binding or the content view is null.
                        view2.post(commonShareDialog.dismissRunnable);
                    }
                }
                break;
        }
        // Tracking runs for every mode.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
