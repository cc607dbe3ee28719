/*
 * Shares one gesture between the dialog's second blank input and the scrolling parent that
 * contains it. On every touch it first asks the parent not to intercept, so the input keeps the
 * gesture. A move makes the input unfocusable so that dragging does not focus it. A lift restores
 * focusability, including in touch mode, and lets the parent intercept again. It always returns
 * false, so the view still handles the event normally.
 */
package com.torveria.duapp.libs.seller_homes.qsn.ui;

import android.view.MotionEvent;
import android.view.View;

import com.torveria.duapp.libs.seller_homes.databinding.LayoutQsnViewFillInBlankBinding;

public final class QsnCheckDialogTouchListener implements View.OnTouchListener {
    public final QsnDetailCheckDialog dialog;

    public QsnCheckDialogTouchListener(QsnDetailCheckDialog qsnDetailCheckDialog) {
        this.dialog = qsnDetailCheckDialog;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        view.getParent().requestDisallowInterceptTouchEvent(true);
        // Masking with 255 removes the pointer-index bits, so 1 means ACTION_UP and 2 means
        // ACTION_MOVE; secondary-pointer actions such as 5 or 6 match neither branch.
        int action = motionEvent.getAction() & 255;
        LayoutQsnViewFillInBlankBinding layoutQsnViewFillInBlankBinding = null;
        // Down, cancel and pointer actions leave the focus settings alone; only the disallow
        // request made above applies to them.
        if (action != 1) {
            if (action == 2) {
                QsnDetailCheckDialog qsnDetailCheckDialog = this.dialog;
                LayoutQsnViewFillInBlankBinding layoutQsnViewFillInBlankBinding2 = qsnDetailCheckDialog.fillInBinding;
                if (layoutQsnViewFillInBlankBinding2 != null) {
                    layoutQsnViewFillInBlankBinding = layoutQsnViewFillInBlankBinding2;
                }
                layoutQsnViewFillInBlankBinding.secondBlankInput.setFocusable(false);
            }
        } else {
            QsnDetailCheckDialog qsnDetailCheckDialog2 = this.dialog;
            LayoutQsnViewFillInBlankBinding layoutQsnViewFillInBlankBinding3 = qsnDetailCheckDialog2.fillInBinding;
            if (layoutQsnViewFillInBlankBinding3 == null) {
                layoutQsnViewFillInBlankBinding3 = null;
            }
            // Focusability comes back only on a lift, so a drag that ends in a tap-up makes the
            // input focusable again.
            layoutQsnViewFillInBlankBinding3.secondBlankInput.setFocusable(true);
            QsnDetailCheckDialog qsnDetailCheckDialog3 = this.dialog;
            LayoutQsnViewFillInBlankBinding layoutQsnViewFillInBlankBinding4 = qsnDetailCheckDialog3.fillInBinding;
            if (layoutQsnViewFillInBlankBinding4 != null) {
                layoutQsnViewFillInBlankBinding = layoutQsnViewFillInBlankBinding4;
            }
            layoutQsnViewFillInBlankBinding.secondBlankInput.setFocusableInTouchMode(true);
            // The parent may intercept again only after the finger lifts, so for the whole gesture
            // before that the input keeps the events.
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }
}
