/*
 * Click handler for a month entry in a bill header: it passes the month's year and month number to
 * the holder's onAction function and then reports the click to the analytics helper.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.holder;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.financialstagesdk.model.BillMonthModel;

public final class BillMonthClickListener implements View.OnClickListener {

    public final BillHeaderViewHolder holder;
    public final BillMonthModel month;

    public BillMonthClickListener(BillHeaderViewHolder holder, BillMonthModel month) {
        this.holder = holder;
        this.month = month;
    }

    @Override
    public void onClick(View v) {
        holder.onAction.invoke(month.getYear(), month.getMonth());
        // Tracking runs after the action and is skipped if onAction throws.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
