/*
 * Runs when the recent-sale tips popup closes. It cancels the fragment's pending tips job and
 * drops the fragment's references to both the job and the popup window.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.ui;

import android.widget.PopupWindow;

import kotlinx.coroutines.Job;

public final class RecentSaleDismissListener implements PopupWindow.OnDismissListener {
    public final SellerRecentSaleFragment fragment;

    public RecentSaleDismissListener(SellerRecentSaleFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        SellerRecentSaleFragment recentSaleFragment = this.fragment;
        Job job = recentSaleFragment.tipsJob;
        if(job != null) {
            // The job is cancelled before its field is set to null, since once the field is
            // cleared nothing here can reach it to stop it.
            job.cancel(null);
        }

        recentSaleFragment.tipsJob = null;
        recentSaleFragment.tipsPopWindow = null;
    }
}
