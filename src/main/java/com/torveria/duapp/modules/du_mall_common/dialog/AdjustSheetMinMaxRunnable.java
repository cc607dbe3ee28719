/*
 * Caps a sheet's minimum and maximum height to the measured height of the dialog's window whenever
 * that height is under a limit, and asks the sheet for a new layout.
 */
package com.torveria.duapp.modules.du_mall_common.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

public final class AdjustSheetMinMaxRunnable
implements Runnable {
    public final MallBaseBottomDialog dialog;
    public final int limitHeight;
    public final MallBaseBottomDialog$onCreateViewV1$2 sheet;

    public AdjustSheetMinMaxRunnable(MallBaseBottomDialog dialog, int limitHeight, MallBaseBottomDialog$onCreateViewV1$2 sheet) {
        this.dialog = dialog;
        this.limitHeight = limitHeight;
        this.sheet = sheet;
    }

    @Override
    public final void run() {
        Dialog dialog = this.dialog.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    int currentHeight = decorView.getMeasuredHeight();
                    // Nothing changes when the height reaches the limit or both bounds already
                    // equal it; with limit 800 and height 600, min and max become 600 once.
                    if (this.limitHeight > currentHeight && (this.sheet.getMinH() != currentHeight || this.sheet.getMaxH() != currentHeight)) {
                        this.sheet.setMinH(currentHeight);
                        this.sheet.setMaxH(currentHeight);
                        // The cached measured height is zeroed along with the new bounds, so it
                        // holds no height taken before they changed.
                        this.sheet.cachedMeasuredHeight = 0;
                        this.sheet.requestLayout();
                    }
                }
            }
        }
    }
}
