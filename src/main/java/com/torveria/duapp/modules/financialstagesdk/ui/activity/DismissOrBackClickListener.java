/*
 * One click listener serves two screens, chosen by an int type. The target is cast to the class
 * that type expects, and each click is then reported to SensorsDataAutoTrackHelper.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.dialog.SellSuggestReplenishProductDialog;

public final class DismissOrBackClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Must be a RepayResultActivity when type is 0 and a SellSuggestReplenishProductDialog
     * otherwise, or the cast in onClick throws ClassCastException.
     */
    public final Object target;

    public DismissOrBackClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 leaves the repay result page, any other type closes the replenish dialog
        switch (this.type) {
            case 0:
                ((RepayResultActivity) this.target).onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                ((SellSuggestReplenishProductDialog) this.target).dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
