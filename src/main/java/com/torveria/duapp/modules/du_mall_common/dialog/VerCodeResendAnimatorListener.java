/*
 * When the animation ends, sets the dialog's resend label back to its resend text and makes it
 * clickable again.
 */
package com.torveria.duapp.modules.du_mall_common.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.torveria.duapp.common.dialog.databinding.DialogMallVerCodeBinding;

import org.jetbrains.annotations.NotNull;

public final class VerCodeResendAnimatorListener extends AnimatorListenerAdapter {
    public final BottomVerCodeDialog dialog;

    public VerCodeResendAnimatorListener(BottomVerCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animation) {
        super.onAnimationEnd(animation);
        // binding must be set by the time the animation ends; a null binding throws
        // NullPointerException at the setText call.
        DialogMallVerCodeBinding dialogMallVerCodeBinding = dialog.binding;
        if (dialogMallVerCodeBinding == null) {
            dialogMallVerCodeBinding = null;
        }
        // The text is set before clickability returns, so the label already shows the resend text
        // once it can be tapped.
        dialogMallVerCodeBinding.tvReSendVerCode.setText("重新发送");
        DialogMallVerCodeBinding dialogMallVerCodeBinding1 = dialog.binding;
        (dialogMallVerCodeBinding1 != null ? dialogMallVerCodeBinding1 : null).tvReSendVerCode.setClickable(true);
    }
}
