/*
 * Restores the verification dialog's resend button when the countdown animation ends, setting its
 * resend label and making it clickable again.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.melnetec.seller.R;

public final class CountdownEndListener extends AnimatorListenerAdapter {

    public final FsBottomVerCodeDialog dialog;

    public CountdownEndListener(FsBottomVerCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Android also calls onAnimationEnd when a started animator is cancelled.
        dialog.resendButton.setText(dialog.getString(R.string.resend_ver_code));
        dialog.resendButton.setClickable(true);
    }
}
