/*
 * Prefills the two-element bind-card dialog from a previously used bank card. On a non-null result
 * the model is saved on the dialog. The masked card number and masked mobile are written into
 * their inputs only when non-empty. The bank icon and bank name are set from the model in every
 * non-null case.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog;

import com.torveria.duapp.modules.financialstagesdk.databinding.DialogTwoElementBindCardBinding;
import com.torveria.duapp.modules.financialstagesdk.model.HistoryBankCardInfoModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.RequestListenerCallback;

public final class HistoryBankCardCallback extends RequestListenerCallback<HistoryBankCardInfoModel> {
    public final FsTwoElementBindCardDialog dialog;

    public HistoryBankCardCallback(FsTwoElementBindCardDialog fsTwoElementBindCardDialog) {
        super(fsTwoElementBindCardDialog);
        this.dialog = fsTwoElementBindCardDialog;
    }

    @Override
    public final void onSuccess(HistoryBankCardInfoModel historyBankCardInfoModel2) {
        super.onSuccess(historyBankCardInfoModel2);
        if (historyBankCardInfoModel2 != null) {
            FsTwoElementBindCardDialog fsTwoElementBindCardDialog = this.dialog;
            // The record is stored before any view is touched, so the dialog keeps it even when
            // both inputs are left as they were.
            fsTwoElementBindCardDialog.historyBankCardInfo = historyBankCardInfoModel2;
            String maskCardNo = historyBankCardInfoModel2.getMaskCardNo();
            String maskMobile = historyBankCardInfoModel2.getMaskMobile();
            // A null or empty masked value skips setContent, leaving whatever the input already
            // holds.
            if (maskCardNo != null && maskCardNo.length() != 0) {
                DialogTwoElementBindCardBinding dialogTwoElementBindCardBinding = fsTwoElementBindCardDialog.binding;
                if (dialogTwoElementBindCardBinding == null) {
                    dialogTwoElementBindCardBinding = null;
                }
                dialogTwoElementBindCardBinding.cardNoInput.setContent(maskCardNo);
            }
            if (maskMobile != null && maskMobile.length() != 0) {
                DialogTwoElementBindCardBinding dialogTwoElementBindCardBinding2 = fsTwoElementBindCardDialog.binding;
                if (dialogTwoElementBindCardBinding2 == null) {
                    dialogTwoElementBindCardBinding2 = null;
                }
                dialogTwoElementBindCardBinding2.mobileInput.setContent(maskMobile);
            }
            DialogTwoElementBindCardBinding dialogTwoElementBindCardBinding3 = fsTwoElementBindCardDialog.binding;
            if (dialogTwoElementBindCardBinding3 == null) {
                dialogTwoElementBindCardBinding3 = null;
            }
            // The icon and name have no emptiness check, so a null value goes straight to load or
            // setText.
            dialogTwoElementBindCardBinding3.bankIcon.load(historyBankCardInfoModel2.getBankIcon()).start();
            DialogTwoElementBindCardBinding dialogTwoElementBindCardBinding4 = fsTwoElementBindCardDialog.binding;
            (dialogTwoElementBindCardBinding4 != null ? dialogTwoElementBindCardBinding4 : null).bankName.setText(historyBankCardInfoModel2.getBankName());
        }
    }
}
