/*
 * Touch listener that makes the input field in the dialog's fill-in binding non-focusable while
 * action-2 events arrive and focusable again on action 1. It keeps the parent from intercepting
 * touches until action 1.
 */
package com.torveria.duapp.modules.qsn_common.ui;

import android.view.MotionEvent;
import android.view.View;

import com.torveria.duapp.modules.qsn_common.databinding.LayoutQsnViewFillInBlankBinding;

public final class CheckDialogTouchListener implements View.OnTouchListener {
    public final QsnDetailCheckDialog dialog;

    public CheckDialogTouchListener(QsnDetailCheckDialog qsnDetailCheckDialog) {
        this.dialog = qsnDetailCheckDialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Every event, including action 1, first blocks parent interception; only the action-1
        // branch lifts it again.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        // Masking with 255 keeps only the low eight bits, so the action code is compared without
        // any pointer index.
        switch (event.getAction() & 255) {
            case 1:
                LayoutQsnViewFillInBlankBinding upBinding = this.dialog.fillInBinding;
                if (upBinding == null) {
                    upBinding = null;
                }
                upBinding.inputEditText.setFocusable(true);
                LayoutQsnViewFillInBlankBinding touchModeBinding = this.dialog.fillInBinding;
                if (touchModeBinding == null) {
                    touchModeBinding = null;
                }
                // Both flags must be restored because setFocusable(false) also turns off
                // focusability in touch mode.
                touchModeBinding.inputEditText.setFocusableInTouchMode(true);
                view.getParent().requestDisallowInterceptTouchEvent(false);
                // Every branch returns false, leaving the event unconsumed for the view's own
                // handling.
                return false;
            case 2:
                LayoutQsnViewFillInBlankBinding moveBinding = this.dialog.fillInBinding;
                if (moveBinding == null) {
                    moveBinding = null;
                }
                moveBinding.inputEditText.setFocusable(false);
                return false;
            default:
                return false;
        }
    }
}
