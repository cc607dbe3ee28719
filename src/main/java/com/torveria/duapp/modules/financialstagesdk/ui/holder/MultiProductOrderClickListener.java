/*
 * Opens the page for one order within a multi-product installment row, through the start task
 * configured on the kit and with the holder's item view context. The click is tracked in every
 * case.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.holder;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;
import com.torveria.duapp.modules.financialstagesdk.model.OrderInfo;

import app.bridge.ContextStarter;
import app.client.FinancialStageConfig;

public final class MultiProductOrderClickListener implements View.OnClickListener {
    public final OrderInfo order;
    public final InstallmentMultiProductViewHolder holder;

    public MultiProductOrderClickListener(OrderInfo order, InstallmentMultiProductViewHolder holder) {
        this.order = order;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String orderNo = order.getOrderNo();
        // An order with no number, or a config without a start task, leaves the click with only
        // its tracking.
        if (orderNo != null) {
            FinancialStageConfig config = FinancialStageKit.config;
            ContextStarter initTask = config.getInitTask();
            if (initTask != null) {
                initTask.open(holder.itemView.getContext(), orderNo);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
