/*
 * Opens the order page for an installment product when its row is clicked, using the start task
 * from the kit's global configuration and the context of the holder's item view. The click is
 * tracked whether or not a page opens.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.holder;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;
import com.torveria.duapp.modules.financialstagesdk.model.InstallmentResult;

import app.bridge.ContextStarter;
import app.client.FinancialStageConfig;

public final class InstallmentProductClickListener implements View.OnClickListener {
    public final InstallmentResult installmentResult;
    public final InstallmentProductViewHolder holder;

    public InstallmentProductClickListener(InstallmentResult installmentResult, InstallmentProductViewHolder holder) {
        this.installmentResult = installmentResult;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String orderNo = installmentResult.getBizOrderNo();
        // Nothing opens when the result has no business order number or when no start task is
        // configured.
        if (orderNo != null) {
            FinancialStageConfig config = FinancialStageKit.config;
            ContextStarter initTask = config.getInitTask();
            if (initTask != null) {
                // The order number is the only data passed to the start task.
                initTask.open(holder.itemView.getContext(), orderNo);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
