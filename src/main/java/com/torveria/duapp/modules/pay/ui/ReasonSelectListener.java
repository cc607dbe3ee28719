/*
 * Keyboard callback for the password-free unsign reason screen. When the soft keyboard appears, it
 * queues a kind-0 ReasonScrollTask with the keyboard height, so a checked reason's text field is
 * scrolled relative to the keyboard. Hiding the keyboard does nothing.
 */
package com.torveria.duapp.modules.pay.ui;

import app.display.SoftKeyboardObserver;

import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils;

public final class ReasonSelectListener implements SoftKeyboardObserver.KeyboardCallback {
    public final AliPasswordFreeUnSignReasonActivity activity;

    public ReasonSelectListener(AliPasswordFreeUnSignReasonActivity aliPasswordFreeUnSignReasonActivity) {
        this.activity = aliPasswordFreeUnSignReasonActivity;
    }

    @Override
    public final void onKeyboardHidden() {
    }

    @Override
    public final void onKeyboardShown(int keyboardHeight) {
        AliPasswordFreeUnSignReasonActivity aliPasswordFreeUnSignReasonActivity = this.activity;
        // Posting through the reason list runs the scroll later instead of inside the keyboard
        // callback itself.
        ViewTouchUtils.postSafely(aliPasswordFreeUnSignReasonActivity.binding.reasonList,
                new ReasonScrollTask(keyboardHeight, 0, aliPasswordFreeUnSignReasonActivity));
    }
}
