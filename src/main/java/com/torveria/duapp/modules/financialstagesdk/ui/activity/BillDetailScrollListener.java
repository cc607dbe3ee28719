/*
 * Scroll callback for the bill detail screen that turns the vertical scroll offset into a white
 * color whose alpha grows with the offset. It paints both the proxy status bar view and the
 * toolbar with that color. Only onScrollChanged does any work; the down and up or cancel events
 * are left empty.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsFinancialBillDetailBinding;

import com.torveria.duapp.common.utils.StatusBarUtil;

import org.jetbrains.annotations.Nullable;

public final class BillDetailScrollListener implements ObservableScrollViewCallbacks {
    public final BillDetailActivity activity;

    public BillDetailScrollListener(BillDetailActivity billDetailActivity) {
        this.activity = billDetailActivity;
    }

    // Fades the title bar in with the scroll offset.
    @Override
    public final void onScrollChanged(int i, boolean firstScroll, boolean dragging) {
        BillDetailActivity billDetailActivity = this.activity;
        ActivityFsFinancialBillDetailBinding activityFsFinancialBillDetailBinding = billDetailActivity.binding;
        // The alpha is the offset divided by the toolbar height less the status bar height. With a
        // 200 px toolbar and a 60 px status bar, an offset of 70 gives 0.5 and an offset of 140 or
        // more gives 1. The base color -1 is opaque white, and only its RGB part is kept.
        int color = ScrollUtils.getColorWithAlpha(i
                / ((float) (activityFsFinancialBillDetailBinding == null ? null : activityFsFinancialBillDetailBinding).toolbar.getHeight() - StatusBarUtil.getStatusBarHeight(billDetailActivity)), -1);
        ActivityFsFinancialBillDetailBinding activityFsFinancialBillDetailBinding2 = billDetailActivity.binding;
        (activityFsFinancialBillDetailBinding2 == null ? null : activityFsFinancialBillDetailBinding2).proxyStatusBar.setBackgroundColor(color);
        ActivityFsFinancialBillDetailBinding activityFsFinancialBillDetailBinding3 = billDetailActivity.binding;
        (activityFsFinancialBillDetailBinding3 != null ? activityFsFinancialBillDetailBinding3 : null).toolbar.setBackgroundColor(color);
    }

    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent(@Nullable ScrollState scrollState) {
    }
}
