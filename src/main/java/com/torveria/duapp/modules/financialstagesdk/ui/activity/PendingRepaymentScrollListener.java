/*
 * Scroll callback for the all pending repayment bills screen that maps the scroll offset to a
 * white color of growing alpha. It applies that color to the proxy status bar, the toolbar
 * background and the toolbar title, then sets the window's status bar dark mode from the same
 * ratio. The down and up or cancel events do nothing.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.View;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsFinancialAllPendingRepaymentBinding;

import com.torveria.duapp.common.utils.StatusBarUtil;

import com.torveria.duapp.modules.financialstagesdk.utils.StatusBarUtils;

import org.jetbrains.annotations.Nullable;

public final class PendingRepaymentScrollListener implements ObservableScrollViewCallbacks {
    public final AllPendingRepaymentBillActivity activity;

    public PendingRepaymentScrollListener(AllPendingRepaymentBillActivity allPendingRepaymentBillActivity) {
        this.activity = allPendingRepaymentBillActivity;
    }

    // Fades the title bar in with the scroll offset and switches to the dark bar once it is opaque.
    @Override
    public final void onScrollChanged(int i, boolean firstScroll, boolean dragging) {
        AllPendingRepaymentBillActivity allPendingRepaymentBillActivity = this.activity;
        ActivityFsFinancialAllPendingRepaymentBinding activityFsFinancialAllPendingRepaymentBinding = allPendingRepaymentBillActivity.binding;
        View view = (activityFsFinancialAllPendingRepaymentBinding == null ? null : activityFsFinancialAllPendingRepaymentBinding).toolbar;
        // The ratio is the offset over the toolbar height less the status bar height, and a
        // missing toolbar counts as height 0. For a 200 px toolbar and a 60 px status bar, an
        // offset of 70 gives 0.5 and an offset of 140 gives 1.
        float height = i / ((float) (view != null ? view.getHeight() : 0) - StatusBarUtil.getStatusBarHeight(allPendingRepaymentBillActivity));
        // getColorWithAlpha clamps the alpha to the 0 to 255 range, so offsets past the toolbar
        // stay opaque white instead of wrapping around.
        int color = ScrollUtils.getColorWithAlpha(height, -1);
        ActivityFsFinancialAllPendingRepaymentBinding activityFsFinancialAllPendingRepaymentBinding2 = allPendingRepaymentBillActivity.binding;
        (activityFsFinancialAllPendingRepaymentBinding2 == null ? null : activityFsFinancialAllPendingRepaymentBinding2).proxyStatusBar.setBackgroundColor(color);
        ActivityFsFinancialAllPendingRepaymentBinding activityFsFinancialAllPendingRepaymentBinding3 = allPendingRepaymentBillActivity.binding;
        (activityFsFinancialAllPendingRepaymentBinding3 == null ? null : activityFsFinancialAllPendingRepaymentBinding3).toolbar.setBackgroundColor(color);
        ActivityFsFinancialAllPendingRepaymentBinding activityFsFinancialAllPendingRepaymentBinding4 = allPendingRepaymentBillActivity.binding;
        (activityFsFinancialAllPendingRepaymentBinding4 != null ? activityFsFinancialAllPendingRepaymentBinding4 : null).toolbar.setTitleTextColor(color);
        // The unclamped ratio is compared here, so in the example above any offset of 140 or more
        // passes true.
        boolean darkBar = height >= 1.0F;
        StatusBarUtils.setStatusBarDarkMode(allPendingRepaymentBillActivity.getWindow(), darkBar);
    }

    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent(@Nullable ScrollState scrollState) {
    }
}
