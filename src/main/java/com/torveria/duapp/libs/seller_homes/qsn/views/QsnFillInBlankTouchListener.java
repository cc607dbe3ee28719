/*
 * Shares one gesture between the blank view's second input and the scrolling parent that contains
 * it. Every touch first stops the parent from intercepting. A move turns off the input's
 * focusability so that dragging does not focus it. A lift turns focusability back on, including in
 * touch mode, and gives interception back to the parent. The listener returns false every time, so
 * the view's own touch handling still runs.
 */
package com.torveria.duapp.libs.seller_homes.qsn.views;

import android.view.MotionEvent;
import android.view.View;

import com.torveria.duapp.libs.seller_homes.databinding.LayoutQsnViewFillInBlankBinding;

public final class QsnFillInBlankTouchListener implements View.OnTouchListener {
    public final QsnFileInBlankView blankView;

    public QsnFillInBlankTouchListener(QsnFileInBlankView qsnFileInBlankView) {
        this.blankView = qsnFileInBlankView;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = QsnFileInBlankView.ZERO;
        view.getParent().requestDisallowInterceptTouchEvent(true);
        // Masking with 255 removes the pointer-index bits, so 1 is ACTION_UP and 2 is ACTION_MOVE;
        // secondary-pointer actions fall into neither branch.
        int action = motionEvent.getAction() & 255;
        LayoutQsnViewFillInBlankBinding layoutQsnViewFillInBlankBinding = null;
        // Down and cancel leave focusability as it is and only keep the parent blocked from
        // intercepting.
        if (action != 1) {
            if (action == 2) {
                QsnFileInBlankView qsnFileInBlankView = this.blankView;
                LayoutQsnViewFillInBlankBinding layoutQsnViewFillInBlankBinding2 = qsnFileInBlankView.binding;
                if (layoutQsnViewFillInBlankBinding2 != null) {
                    layoutQsnViewFillInBlankBinding = layoutQsnViewFillInBlankBinding2;
                }
                layoutQsnViewFillInBlankBinding.secondBlankInput.setFocusable(false);
            }
        } else {
            QsnFileInBlankView qsnFileInBlankView2 = this.blankView;
            LayoutQsnViewFillInBlankBinding layoutQsnViewFillInBlankBinding3 = qsnFileInBlankView2.binding;
            if (layoutQsnViewFillInBlankBinding3 == null) {
                layoutQsnViewFillInBlankBinding3 = null;
            }
            // Both focusable flags are restored on a lift, so the input can take focus from the
            // next tap.
            layoutQsnViewFillInBlankBinding3.secondBlankInput.setFocusable(true);
            QsnFileInBlankView qsnFileInBlankView3 = this.blankView;
            LayoutQsnViewFillInBlankBinding layoutQsnViewFillInBlankBinding4 = qsnFileInBlankView3.binding;
            if (layoutQsnViewFillInBlankBinding4 != null) {
                layoutQsnViewFillInBlankBinding = layoutQsnViewFillInBlankBinding4;
            }
            layoutQsnViewFillInBlankBinding.secondBlankInput.setFocusableInTouchMode(true);
            // Interception is handed back only when the finger lifts, so the input keeps the
            // gesture until then.
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }
}
