/*
 * Sets the sheet's peek height from the content view's measured height, never above the dialog's
 * max height.
 */
package com.torveria.duapp.modules.du_mall_common.dialog;

import android.view.View;

import kotlin.ranges.RangesKt;

public final class SheetContentHeightRunnable implements Runnable {
    public final MallBottomSheetBehavior behavior;
    public final View contentView;
    public final MallBaseBottomSheetDialog dialog;

    public SheetContentHeightRunnable(View contentView, MallBaseBottomSheetDialog dialog,
                                      MallBottomSheetBehavior behavior
    ) {
        this.behavior = behavior;
        this.contentView = contentView;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // behavior is not null-checked here, so it must be set; measured 800 with max 1200 gives
        // 800.
        int coerceAtMost = RangesKt.coerceAtMost(contentView.getMeasuredHeight(), dialog.getMaxHeight());
        behavior.setPeekHeight(coerceAtMost);
    }
}
