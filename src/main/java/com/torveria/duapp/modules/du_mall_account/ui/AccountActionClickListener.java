package com.torveria.duapp.modules.du_mall_account.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.extension.StringExtensionsKt;
import com.torveria.duapp.modules.financialstagesdk.model.SupplyInfoType;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.SupplyInfoActivity;
import com.torveria.duapp.modules.pay.PayFacade;
import com.torveria.duapp.modules.pay.ui.ApplyAuthBindCallback;
import com.torveria.duapp.modules.pay.ui.CashAccountVerifyBankCardActivity;

import router.PageRouter;

/**
 * Type 0 needs a PaySettingActivity, type 1 a SupplyInfoActivity, and any other type a
 * CashAccountVerifyBankCardActivity. A mismatch fails the cast on click.
 */
public final class AccountActionClickListener implements View.OnClickListener {
    private final int type;
    private final AppCompatActivity activity;

    public AccountActionClickListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                PageRouter.getInstance().open((PaySettingActivity) activity);
                break;
            case 1:
                ((SupplyInfoActivity) activity).clearEditTexts();
                ((SupplyInfoActivity) activity).supplyType = SupplyInfoType.IN_DIRECT_CONTACT.getKey();
                ((SupplyInfoActivity) activity).showOptionsPicker();
                break;
            default:
                CashAccountVerifyBankCardActivity verifyActivity = (CashAccountVerifyBankCardActivity) activity;
                // Nothing is sent until checkInput passes. Null bank name, card number or bank
                // code go as empty strings.
                if (verifyActivity.checkInput()) {
                    String bankName = verifyActivity.bankName == null ? "" : verifyActivity.bankName;
                    String cardNo = verifyActivity.cardNo == null ? "" : verifyActivity.cardNo;
                    String bankCode = verifyActivity.bankCode == null ? "" : verifyActivity.bankCode;
                    // Only the certificate number is passed through encode; card, bank and mobile
                    // values go as they are.
                    String certNo = StringExtensionsKt.encode(verifyActivity.certNo != null ? verifyActivity.certNo : "");
                    PayFacade.INSTANCE.applyAuthBind(cardNo, bankName, bankCode,
                            verifyActivity.binding.mobileInput.getContentWithoutSpace(), certNo,
                            new ApplyAuthBindCallback(verifyActivity));
                }
                break;

        }
        // The click is tracked for every type, including when checkInput fails.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
