/*
 * Handles the URL returned by an agreement request for one adapter row. An empty result is
 * dropped; a non-empty one is opened either as an in-app web dialog or through an event sender,
 * chosen by the holder's editable flag. Both hooks come from the shared FinancialStageKit config,
 * and nothing happens if the chosen hook is unset.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.adapter;

import android.content.Context;

import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;
import com.torveria.duapp.modules.financialstagesdk.model.AgreementInfo;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;

import app.bridge.EventSender;
import app.bridge.WebNavigator;


public final class AgreementLoadCallback extends BaseNetCallback<String> {

    public final AgreementsAdapter.AgreementHolder holder;

    public final AgreementInfo info;

    public AgreementLoadCallback(AgreementsAdapter.AgreementHolder holder, AgreementInfo info, Context context) {
        super(context);
        this.holder = holder;
        this.info = info;
    }

    @Override
    public final void onSuccess(final String webUrl) {
        if (webUrl == null || webUrl.length() == 0) {
            return;
        }
        if (holder.editable) {
            WebNavigator navigator = FinancialStageKit.config.networkTask;
            if (navigator != null) {
                String title = info.getTitle();
                if (title == null) {
                    title = "";
                }
                String url = webUrl.startsWith("http") ? webUrl : "https:" + webUrl;
                navigator.createDialog(holder.fragmentManager, title, url, holder.source, true);
            }
        } else {
            EventSender sender = FinancialStageKit.config.preloadTask;
            if (sender != null) {
                String url = webUrl.startsWith("http") ? webUrl : "https:" + webUrl;
                // Unlike the dialog branch, a null title is passed on unchanged here.
                sender.sendEvent(holder.itemView.getContext(), url, info.getTitle());
            }
        }
    }
}
