/*
 * Runs after a request made from the pay selector dialog succeeds and picks the next pay step. If
 * the dialog holds a bind-card result, it confirms the bank card payment with that card's id and
 * token. Otherwise it sends the pay type to the dialog's regular verify step. The dialog's
 * bindCardResult field is the shared state that decides the branch.
 */
package com.torveria.duapp.modules.pay.ui;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.du_mall_common.extension.StringExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo;
import com.torveria.duapp.modules.du_mall_common.model.pay.BindBankCardResult;

public final class BindCardResultCallback extends ProgressDialogCallback<String> {
    public final PaySelectorDialog dialog;
    public final String payType;

    public BindCardResultCallback(FragmentActivity fragmentActivity, PaySelectorDialog paySelectorDialog, String payType) {
        super(fragmentActivity, false);
        this.dialog = paySelectorDialog;
        this.payType = payType;
    }

    @Override
    public final void onSuccess(String result) {
        super.onSuccess(result);
        PaySelectorDialog paySelectorDialog = this.dialog;
        BindBankCardResult bindCardResult = paySelectorDialog.bindCardResult;
        String payType = this.payType;
        // The bind-card result is read when the response arrives, not when the callback was
        // created.
        if (bindCardResult != null) {
            Long cardId = null;
            BankCardInfo boundCard = bindCardResult.getBoundCard();
            if (boundCard != null) {
                cardId = Long.valueOf(boundCard.getCardId());
            }
            // A missing bound card leaves cardId null, and toSafeString turns that into the string
            // sent as the card id.
            String stringSafe = StringExtensionsKt.toSafeString(cardId);
            String bankCardToken = null;
            BindBankCardResult latestResult = paySelectorDialog.bindCardResult;
            if (latestResult != null) {
                bankCardToken = latestResult.getBankCardToken();
            }
            // A null token is sent as an empty string; the final argument is always empty from
            // this call site.
            if (bankCardToken == null) {
                bankCardToken = "";
            }
            // payType holds the pay log number the risk check ran for (ResultCallback passes it).
            paySelectorDialog.confirmBankCardPay(payType, stringSafe, bankCardToken, "");
            return;
        }
        paySelectorDialog.verifyPay(payType);
    }
}
