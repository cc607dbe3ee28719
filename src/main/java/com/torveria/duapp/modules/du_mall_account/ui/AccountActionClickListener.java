/*
 * Routes a click to one of three screens by an int code: 0 opens the transfer/refund route from a
 * PaySettingActivity, 1 resets a SupplyInfoActivity to indirect-contact entry and opens its
 * picker, and any other value sends an auth-bind request from a CashAccountVerifyBankCardActivity.
 * Each branch casts the stored activity to the class it expects, so passing the wrong activity for
 * a code throws ClassCastException at click time.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.modules.financialstagesdk.model.SupplyInfoType;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.SupplyInfoActivity;
import com.torveria.duapp.modules.pay.CashierPayFacade;
import com.torveria.duapp.modules.pay.ui.ApplyAuthBindQueryCallback;
import com.torveria.duapp.modules.pay.ui.CashAccountVerifyBankCardActivity;

public final class AccountActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 and 1 takes the bank-card branch.
     */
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
                ARouter.getInstance().build("/pay/transferRefund").navigation((PaySettingActivity) activity);
                break;
            // The inputs are cleared before supplyType is set and the picker is shown, so the
            // picker opens over empty fields for the indirect-contact type.
            case 1:
                ((SupplyInfoActivity) activity).clearEditTexts();
                ((SupplyInfoActivity) activity).supplyType = SupplyInfoType.IN_DIRECT_CONTACT.getKey();
                ((SupplyInfoActivity) activity).showOptionsPicker();
                break;
            default:
                CashAccountVerifyBankCardActivity verifyActivity = (CashAccountVerifyBankCardActivity) activity;
                // Nothing is sent until the phone (and the agreement, where shown) is valid; the
                // card comes from the route's bankNum, a missing token goes as an empty string.
                if (verifyActivity.isInputValid()) {
                    // The reply goes to ApplyAuthBindQueryCallback, which is built on the same
                    // activity that supplied the inputs.
                    CashierPayFacade.INSTANCE.applyAuthBind(
                            verifyActivity.verifyToken != null ? verifyActivity.verifyToken : "",
                            verifyActivity.userType, verifyActivity.userToken,
                            verifyActivity.binding.mobileInput.getContentWithoutSpace(),
                            verifyActivity.bankNum != null ? verifyActivity.bankNum : "",
                            new ApplyAuthBindQueryCallback(verifyActivity));
                }
                break;

        }
        // The click is tracked for every type, including when the input is not valid.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
