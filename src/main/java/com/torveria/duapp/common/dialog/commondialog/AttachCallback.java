/*
 * Acts as a dialog message binder or as a handler for an activity result that carries a bank card
 * token and id, depending on the constructor used. The no-argument form stores an empty string,
 * which suits onViewCreated. The other form stores a CashierBCPreConsultViewCallback for
 * onActivityResult. Calling a method whose cast does not match the stored type throws a
 * ClassCastException, and for onActivityResult this happens on the RESULT_OK path.
 */
package com.torveria.duapp.common.dialog.commondialog;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.melnetec.seller.R;
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo;
import com.torveria.duapp.modules.pay.ccv2.CcViewModel;
import com.torveria.duapp.modules.pay.ccv2.callback.CashierBCPreConsultViewCallback;

public final class AttachCallback implements CommonDialog2.OnViewCreatedListener, ActivityResultCallback {
    // Message text or the cashier callback, depending on the constructor used.
    public final Object target;

    public AttachCallback(CashierBCPreConsultViewCallback target) {
        this.target = target;
    }
    /**
     * The empty-string target makes onViewCreated always hide the message view.
     */
    public AttachCallback() {
        this.target="";
    }

    @Override
    public void onViewCreated(CommonDialog2 dialog, View v) {
        String msg = (String) target;
        TextView message = v.findViewById(R.id.tv_message);
        if (!TextUtils.isEmpty(msg)) {
            message.setText(msg);
            message.setVisibility(View.VISIBLE);
        } else {
            message.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult res = (ActivityResult) result;
        if (res.getResultCode() == Activity.RESULT_OK) {
            CashierBCPreConsultViewCallback thiz = (CashierBCPreConsultViewCallback) target;
            thiz.getViewModel().firstRegisterBankCard = false;
            Intent data = res.getData();
            // The token and id are read separately. A missing Intent gives a null token and an id
            // of -1, which is also the default when the id extra is absent.
            String bankToken = data != null ? data.getStringExtra("bankCardToken") : null;
            Intent idData = res.getData();
            long bankId = -1;
            if (idData != null) {
                bankId = idData.getLongExtra("bankCardID", -1);
            }
            BankCardInfo bankCardInfo = (BankCardInfo) thiz.getViewModel().lastPaidBankInfoLiveData.getValue();
            if (bankCardInfo != null) {
                // The id from the result is written into the card held by
                // lastPaidBankInfoLiveData, so the view model's copy matches the id sent below.
                bankCardInfo.setCardId(bankId);
            }
            CcViewModel ccViewModel = thiz.getViewModel();
            // The LiveData is read again after the update. The business code comes from the last
            // paid card, or is null when there is none.
            BankCardInfo lastBankCardInfo = (BankCardInfo) thiz.getViewModel().lastPaidBankInfoLiveData.getValue();
            String bankCode = lastBankCardInfo != null ? lastBankCardInfo.getBusinessCode() : null;
            // Sends the payment with the returned id, the token and the card's business code, and
            // passes null or false for the remaining arguments.
            ccViewModel.paySend(null, bankId,
                    bankToken, bankCode
                    , null, false, null, null
            );
        }
    }
}
