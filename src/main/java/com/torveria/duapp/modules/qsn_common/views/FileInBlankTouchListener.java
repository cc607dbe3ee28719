/*
 * Touch listener for QsnFileInBlankView that makes its binding's input field non-focusable while
 * action-2 events arrive and focusable again on action 1. Parent interception stays blocked until
 * action 1.
 */
package com.torveria.duapp.modules.qsn_common.views;

import android.view.MotionEvent;
import android.view.View;

import com.torveria.duapp.modules.qsn_common.databinding.LayoutQsnViewFillInBlankBinding;

public final class FileInBlankTouchListener implements View.OnTouchListener {
    public final QsnFileInBlankView blankView;

    public FileInBlankTouchListener(QsnFileInBlankView qsnFileInBlankView) {
        this.blankView = qsnFileInBlankView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Interception is disallowed at the start of every event; only the action-1 branch allows
        // it again, so other actions leave it blocked.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        // The 255 mask drops the high bits of the action value, leaving the bare action code for
        // the switch.
        switch (event.getAction() & 255) {
            case 1:
                LayoutQsnViewFillInBlankBinding upBinding = this.blankView.binding;
                if (upBinding == null) {
                    upBinding = null;
                }
                upBinding.inputEditText.setFocusable(true);
                LayoutQsnViewFillInBlankBinding touchModeBinding = this.blankView.binding;
                if (touchModeBinding == null) {
                    touchModeBinding = null;
                }
                // setFocusable(false) also clears focusability in touch mode, so that flag has to
                // be set again here as well.
                touchModeBinding.inputEditText.setFocusableInTouchMode(true);
                view.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            case 2:
                LayoutQsnViewFillInBlankBinding moveBinding = this.blankView.binding;
                if (moveBinding == null) {
                    moveBinding = null;
                }
                moveBinding.inputEditText.setFocusable(false);
                // False is returned in all branches, so the view's own touch handling still runs.
                return false;
            default:
                return false;
        }
    }
}
