/*
 * Restores the send button of a FinanceVerCodeItemView when the attached animation ends: it resets
 * the text colour, measures the width for the fixed label, sets the label from a string resource
 * and re-enables clicks.
 */
package com.torveria.duapp.libs.du_finance_widgets.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;

import org.jetbrains.annotations.NotNull;

public final class ResendAnimatorListener extends AnimatorListenerAdapter {
    public final FinanceVerCodeItemView verCodeItem;

    public ResendAnimatorListener(FinanceVerCodeItemView verCodeItem) {
        this.verCodeItem = verCodeItem;
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animation) {
        super.onAnimationEnd(animation);
        verCodeItem.binding.tvSend.setTextColor(Color.parseColor("#FF2B2C3C"));
        verCodeItem.measureSendWidth("重新发送");
        // Sets null text when the view has no context.
        verCodeItem.binding.tvSend.setText(verCodeItem.getContext() != null ? verCodeItem.getContext().getString(2131757095) : null);
        verCodeItem.binding.tvSend.setClickable(true);
        verCodeItem.binding.tvSend.setEnabled(true);
    }
}
