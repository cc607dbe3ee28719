/*
 * Shrinks an auto-fit content layout to fit its dialog window when the height first asked for
 * turns out taller than the window. When it runs, it reads the decor view's measured height and,
 * if the layout is still alive, pins the layout's min and max to that height and requests a new
 * layout.
 */
package com.ixmenix.hawk;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.libs.du_hawk.view.HawkAutoFitContentHLayout;

public final class HawkDialogHeightRunnable implements Runnable {
    public final HawkBottomDialog dialog;
    public final int initialHeight;
    public final HawkAutoFitContentHLayout view;

    public HawkDialogHeightRunnable(HawkAutoFitContentHLayout view, HawkBottomDialog dialog, int initialHeight) {
        this.view = view;
        this.dialog = dialog;
        this.initialHeight = initialHeight;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HawkAutoFitContentHLayout view = this.view;
        // The dialog, window or decor view may be gone by the time this runs; if any lookup yields
        // null, nothing changes.
        if (ViewAliveKt.isViewAlive(view)) {
            Dialog dialog = this.dialog.getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        int measuredHeight = decorView.getMeasuredHeight();
                        // Clamp the content to the window height once it no longer fits
                        if (this.initialHeight > measuredHeight && (view.getMinH() != measuredHeight || view.getMaxH() != measuredHeight)) {
                            view.setMinH(measuredHeight);
                            view.setMaxH(measuredHeight);
                            view.setContentHeight(0);
                            view.requestLayout();
                        }
                    }
                }
            }
        }
    }
}
