/*
 * Sets a sheet's peek height to a view's measured height, capped at the dialog's max height.
 */
package com.torveria.duapp.modules.du_mall_common.dialog;

import android.view.View;

import kotlin.ranges.RangesKt;

public final class SheetContentHeightFromViewRunnable implements Runnable {
    public final MallBottomSheetBehavior behavior;
    public final MallBaseBottomSheetDialog dialog;
    public final View view;

    public SheetContentHeightFromViewRunnable(View view, MallBaseBottomSheetDialog dialog, MallBottomSheetBehavior behavior
    ) {
        this.behavior = behavior;
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public final void run() {
        MallBottomSheetBehavior behavior = this.behavior;
        if (behavior != null) {
            // Example: measured 1500 with max 1000 gives 1000, and measured 600 gives 600; a null
            // behavior skips this.
            int coerceAtMost = RangesKt.coerceAtMost(view.getMeasuredHeight(), dialog.getMaxHeight());
            behavior.setPeekHeight(coerceAtMost);
        }
    }
}
