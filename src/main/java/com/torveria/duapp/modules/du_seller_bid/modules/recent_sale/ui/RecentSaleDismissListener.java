package com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.ui;

import android.widget.PopupWindow;

import kotlinx.coroutines.m1_2;

/**
 * Releases the fragment's tips job and popup references when the popup is dismissed.
 */
public final class RecentSaleDismissListener implements PopupWindow.OnDismissListener {
    public final SellerRecentSaleFragment fragment;

    public RecentSaleDismissListener(SellerRecentSaleFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        SellerRecentSaleFragment recentSaleFragment = this.fragment;
        m1_2 job = recentSaleFragment.tipsJob;
        // Runs a(null) on the job first. Both fields are nulled even when no job was set.
        if(job != null) {
            job.a(null);
        }

        recentSaleFragment.tipsJob = null;
        recentSaleFragment.tipsPopWindow = null;
    }
}
