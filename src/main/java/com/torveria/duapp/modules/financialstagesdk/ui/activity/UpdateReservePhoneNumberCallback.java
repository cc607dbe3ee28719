/*
 * Handles a BindCardModel reply for UpdateReservePhoneNumberActivity. A non-null model is stored
 * on the activity. With no bindCardUrl, a code sheet opens for the masked number from
 * confirmInput, and UpdateReservePhoneNumberVerCodeListener handles the input. With a URL, the URL
 * is handed to the configured preloadTask EventSender, when one is set.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsUpdateReservePhoneNumberBinding;
import com.torveria.duapp.modules.financialstagesdk.model.BindCardModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;

import app.bridge.EventSender;
import app.client.FinancialStageConfig;

public final class UpdateReservePhoneNumberCallback extends DialogLoadingCallback<BindCardModel> {
    public final UpdateReservePhoneNumberActivity ownerActivity;

    public UpdateReservePhoneNumberCallback(UpdateReservePhoneNumberActivity ownerActivity) {
        super(ownerActivity, false);
        this.ownerActivity = ownerActivity;
    }

    @Override
    public final void onSuccess(BindCardModel t) {
        BindCardModel data = (BindCardModel) t;
        super.onSuccess(data);
        if (data != null) {
            // The model is stored before branching, because the code listener later reads authId
            // from it.
            ownerActivity.bindCardModel = data;
            String bindCardUrl = data.getBindCardUrl();
            // A null and an empty URL both lead to the code sheet.
            if (bindCardUrl == null || bindCardUrl.length() == 0) {
                int defaultValue = FinanceBottomVerCodeDialog.DEFAULT_VALUE;
                FinanceBottomVerCodeDialog newInstance = FinanceBottomVerCodeDialog.Factory.newInstance(ownerActivity.getSupportFragmentManager(), 60);
                ActivityFsUpdateReservePhoneNumberBinding binding = ownerActivity.binding;
                String str = (binding == null ? null : binding).confirmInput.getContent();
                // mask the middle digits of the phone number
                try {
                    // For example, "13812345678" becomes "138****5678". Input shorter than 7
                    // characters throws, and the unmasked text is shown.
                    str = str.substring(0, 3) + "****" + str.substring(7);
                } catch (Exception ignored) {
                }
                newInstance.setPhoneNumber(str);
                newInstance.setListener(new UpdateReservePhoneNumberVerCodeListener(ownerActivity));
                newInstance.showDialog();
                return;
            }
            FinancialStageConfig stageConfig = FinancialStageKit.config;
            EventSender eventSender = (stageConfig != null ? stageConfig : null).preloadTask;
            // With no sender configured, a URL response does nothing; a null model likewise does
            // nothing.
            if (eventSender != null) {
                eventSender.sendEvent(ownerActivity, bindCardUrl, "");
            }
        }
    }
}
