/*
 * Receives the URL for a loan contract row and, if it is non-empty, sends it with the contract's
 * name through the preload event sender from the shared FinancialStageKit config. If no sender is
 * set, nothing happens.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.adapter;

import android.content.Context;

import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;
import com.torveria.duapp.modules.financialstagesdk.model.LoanContractsInfo;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;

import app.bridge.EventSender;


public final class LoanContractLoadCallback extends BaseNetCallback<String> {

    public final LoanContractsAdapter.LoanContractsViewHolder holder;

    public final LoanContractsInfo info;

    public LoanContractLoadCallback(LoanContractsAdapter.LoanContractsViewHolder holder, LoanContractsInfo info, Context context) {
        super(context);
        this.holder = holder;
        this.info = info;
    }

    @Override
    public final void onSuccess(final String webUrl) {
        if (webUrl == null || webUrl.length() == 0) {
            return;
        }
        EventSender sender = FinancialStageKit.config.preloadTask;
        if (sender != null) {
            String url = webUrl.startsWith("http") ? webUrl : "https:" + webUrl;
            // The context comes from the row's item view, not from the one handed to the
            // callback's superclass.
            sender.sendEvent(holder.itemView.getContext(), url, info.getContractName());
        }
    }
}
