/*
 * Click listener whose index decides the target's type. Index 0 treats target as a
 * RepayRecordListActivity and runs its back-press handling. Any other index treats it as a
 * SellSuggestAdjustPriceDialog and dismisses it. Both branches report the click to Sensors after
 * the action.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.dialog.SellSuggestAdjustPriceDialog;

import kotlin.reflect.KProperty;

public final class ViewClickDispatcher implements View.OnClickListener {
    public final int index;
    public final Object target;

    /**
     * The target must match the index, or the cast in onClick throws ClassCastException.
     */
    public ViewClickDispatcher(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i;
        KProperty<Object>[] kPropertyArr;
        switch (this.index) {
            case 0:
                i = RepayRecordListActivity.DEFAULT_VALUE;
                ((RepayRecordListActivity) this.target).onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                kPropertyArr = SellSuggestAdjustPriceDialog.delegatedProperties;
                ((SellSuggestAdjustPriceDialog) this.target).dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
