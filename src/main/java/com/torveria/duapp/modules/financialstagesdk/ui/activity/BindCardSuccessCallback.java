/*
 * Handles the bind-card request on the add-bank-card page. A business error is sent to the
 * bind-card error tracker. On success, the returned model is stored on the activity and a bottom
 * verification-code dialog opens. The dialog shows a masked copy of the submit phone number, and
 * its listener is wired back to the same activity.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import api.model.SimpleErrorMsg;
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.modules.financialstagesdk.model.BindCardModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod;

import org.jetbrains.annotations.Nullable;

public final class BindCardSuccessCallback extends DialogLoadingCallback<BindCardModel> {
    public final AddBankCardActivityNew activity;

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        String str;
        super.onBzError(simpleErrorMsg);
        // A null error object or a null message is tracked as an empty string, so the tracker
        // never receives null.
        if (simpleErrorMsg != null) {
            str = simpleErrorMsg.msg;
        } else {
            str = null;
        }
        if (str == null) {
            str = "";
        }
        FinanceSensorPointMethod.trackBindCardError(str);
    }

    @Override
    public final void onSuccess(BindCardModel obj) {
        BindCardModel bindCardModel = (BindCardModel) obj;
        super.onSuccess(bindCardModel);
        // A null model opens no dialog and changes no state.
        if (bindCardModel != null) {
            AddBankCardActivityNew addBankCardActivityNew = this.activity;
            // The model is stored on the activity before the dialog opens, so it is in place
            // before the code dialog's listener can call back.
            addBankCardActivityNew.bindCardModel = bindCardModel;
            FinanceBottomVerCodeDialog financeBottomVerCodeDialog = FinanceBottomVerCodeDialog.Factory.newInstance(addBankCardActivityNew.getSupportFragmentManager(), 60);
            String mobileForSubmit = addBankCardActivityNew.getMobileForSubmit();
            // Mask the middle digits of the phone number
            try {
                // For example, "12345678901" becomes "123****8901". A number shorter than 7
                // characters makes substring throw; the exception is ignored and the number is
                // shown as given.
                mobileForSubmit = mobileForSubmit.substring(0, 3) + "****" + mobileForSubmit.substring(7);
            } catch (Exception ignored) {
            }
            financeBottomVerCodeDialog.setPhoneNumber(mobileForSubmit);
            financeBottomVerCodeDialog.setListener(new AddBankCardVerCodeListener(addBankCardActivityNew));
            financeBottomVerCodeDialog.showDialog();
        }
    }

    public BindCardSuccessCallback(AddBankCardActivityNew addBankCardActivityNew) {
        super(addBankCardActivityNew, false);
        this.activity = addBankCardActivityNew;
    }
}
