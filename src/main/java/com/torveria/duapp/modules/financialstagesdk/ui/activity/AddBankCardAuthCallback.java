/*
 * Network callback for a bind-card auth type query that AddBankCardActivityNew starts with a card
 * description. It turns the activity's query control off while the request runs and back on when
 * it finishes. When the reply has a non-empty completeCardDesc, it writes that text into the card
 * number input and records which description was queried.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsAddBankCradNewBinding;
import com.torveria.duapp.modules.financialstagesdk.model.BindCardAuthTypeModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;

public final class AddBankCardAuthCallback extends BaseNetCallback<BindCardAuthTypeModel> {
    public final AddBankCardActivityNew activity;
    public final String cardDesc;

    public AddBankCardAuthCallback(AddBankCardActivityNew addBankCardActivityNew, String str) {
        super(addBankCardActivityNew);
        this.activity = addBankCardActivityNew;
        this.cardDesc = str;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.activity.setAuthTypeQueryEnabled(false);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.activity.setAuthTypeQueryEnabled(true);
    }

    @Override
    public void onSuccess(BindCardAuthTypeModel bindCardAuthTypeModel) {
        super.onSuccess(bindCardAuthTypeModel);
        if (bindCardAuthTypeModel != null) {
            String completeCardDesc = bindCardAuthTypeModel.getCompleteCardDesc();
            // A null model, or a null or empty completeCardDesc, leaves the input, the visibility
            // flag and lastQueriedCardNo unchanged.
            if (!(completeCardDesc == null || completeCardDesc.length() == 0)) {
                // Records the description this query was sent with, not the completed text that
                // came back.
                this.activity.lastQueriedCardNo = this.cardDesc;
                ActivityFsAddBankCradNewBinding binding = this.activity.binding;
                binding.cardNumberInput.setContent(bindCardAuthTypeModel.getCompleteCardDesc());
                this.activity.setCompleteCardDescVisible(true);
            }
        }
    }
}
