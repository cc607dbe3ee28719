/*
 * Turns the verification dialog's resend view back into a usable button when the countdown
 * animation ends. It sets the resend text from a string resource, then makes the view clickable
 * and enabled.
 */
package com.torveria.duapp.libs.du_finance_widgets.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

public final class FinanceResendEnableListener extends AnimatorListenerAdapter {
    public final FinanceBottomVerCodeDialog dialog;

    public FinanceResendEnableListener(FinanceBottomVerCodeDialog financeBottomVerCodeDialog) {
        this.dialog = financeBottomVerCodeDialog;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(@NotNull Animator animation) {
        super.onAnimationEnd(animation);
        // Without a context the text is set to null, which clears the label. The view is still
        // made clickable and enabled below, because those steps check only the view.
        if (this.dialog.resendView != null) {
            TextView textView = this.dialog.resendView;
            if (textView != null) {
                Context context = this.dialog.getContext();
                textView.setText(context != null ? context.getString(2131757095) : null);
            }
        }
        View view = this.dialog.resendView;
        if (view != null) {
            view.setClickable(true);
        }
        TextView textView2 = this.dialog.resendView;
        if (textView2 != null) {
            textView2.setEnabled(true);
        }
    }
}
