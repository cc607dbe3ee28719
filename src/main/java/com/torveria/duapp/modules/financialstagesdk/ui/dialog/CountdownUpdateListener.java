/*
 * Rewrites the resend button text on each countdown frame with the seconds left, using the
 * dialog's tip string as the format.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.melnetec.seller.R;

public final class CountdownUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final FsBottomVerCodeDialog dialog;

    public CountdownUpdateListener(FsBottomVerCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int initialIndex = FsBottomVerCodeDialog.INITIAL_INDEX;
        // With the linear interpolator the fraction grows evenly: 0.25 gives (int)(0.75 * 60) =
        // 45. The cast truncates, so 0.99 already shows 0.
        float percent = animation.getAnimatedFraction();
        TextView resendButton = dialog.resendButton;
        // remaining seconds of the 60 second countdown
        resendButton.setText(String.format(resendButton.getContext().getString(R.string.cant_receive_ver_code_tip), (int) ((1.0F - percent) * 60.0F)));
    }
}
