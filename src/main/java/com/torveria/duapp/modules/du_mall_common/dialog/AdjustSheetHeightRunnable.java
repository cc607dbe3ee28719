/*
 * Pins a sheet's min and max height to the measured height of the dialog window when that height
 * is below a limit, then asks the sheet for a new layout.
 */
package com.torveria.duapp.modules.du_mall_common.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

public final class AdjustSheetHeightRunnable implements Runnable {
    public final MallBaseBottomDialog dialog;
    public final int limitHeight;
    public final MallBaseBottomDialog$onCreateViewV1$1 sheet;

    public AdjustSheetHeightRunnable(MallBaseBottomDialog dialog, int limitHeight, MallBaseBottomDialog$onCreateViewV1$1 sheet
    ) {
        this.dialog = dialog;
        this.limitHeight = limitHeight;
        this.sheet = sheet;
    }

    @Override
    public final void run() {
        Dialog dialog = this.dialog.getDialog();
        // A missing dialog, window or decor view ends the run without changes.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    int currentHeight = decorView.getMeasuredHeight();
                    // Example: limit 1200, measured 900, min 0 and max 1200 pin both bounds to
                    // 900; a second run then sees both equal to 900 and does nothing, and a
                    // measured 1300 is left alone.
                    if (limitHeight > currentHeight && (sheet.getMiniHeight() != currentHeight || sheet.getMaxHeight() != currentHeight)) {
                        sheet.setMiniHeight(currentHeight);
                        sheet.setMaxHeight(currentHeight);
                        sheet.lastMeasuredHeight = 0;
                        sheet.requestLayout();
                    }
                }
            }
        }
    }
}
