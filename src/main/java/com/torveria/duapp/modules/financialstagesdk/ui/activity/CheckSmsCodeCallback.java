/*
 * Handles the reply to the SMS code check that confirms binding a bank card in
 * AddBankCardActivityNew; the code dialog is also passed to the LoadingStateCallback constructor.
 * A non-null result closes the dialog, records an exposure event, shows a toast and toggles the
 * keyboard. It then finishes the activity with RESULT_OK and an Intent carrying bindPayToken and
 * needAutoPopSms. Failures record an exposure event with the error message, then either keep the
 * dialog for a new code or dismiss it after the base handling.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.content.Intent;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.modules.financialstagesdk.model.ConfirmBindCardResultModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.LoadingStateCallback;
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;
import app.display.KeyboardUtils;
import app.resource.ResourceStrings;

public final class CheckSmsCodeCallback extends LoadingStateCallback<ConfirmBindCardResultModel> {
    public final FinanceBottomVerCodeDialog dialog;
    public final AddBankCardActivityNew activity;

    public CheckSmsCodeCallback(FinanceBottomVerCodeDialog financeBottomVerCodeDialog, AddBankCardActivityNew addBankCardActivityNew) {
        super(financeBottomVerCodeDialog, true);
        this.dialog = financeBottomVerCodeDialog;
        this.activity = addBankCardActivityNew;
    }

    /**
     * This empty override means business errors run no handling in this class.
     */
    @Override
    public void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {}

    @Override
    public void onSuccess(ConfirmBindCardResultModel confirmBindCardResultModel) {
        super.onSuccess(confirmBindCardResultModel);
        // A null result model goes through the base onSuccess but leaves the dialog and the
        // activity as they are.
        if (confirmBindCardResultModel != null) {
            this.dialog.dismiss();
            FinanceSensorPointMethod.trackAppExposure("绑卡成功");
            ToastUtils.showToast(ResourceStrings.getString(2131755438));
            KeyboardUtils.toggleKeyboard(this.activity);
            // Both extras are put on this path, each defaulting to an empty string, so the caller
            // gets no null values.
            Intent intent = new Intent();
            String bindPayToken = confirmBindCardResultModel.getBindPayToken();
            if (bindPayToken == null) {
                bindPayToken = "";
            }
            intent.putExtra("bindPayToken", bindPayToken);
            String needAutoPopSms = confirmBindCardResultModel.getNeedAutoPopSms();
            intent.putExtra("needAutoPopSms", needAutoPopSms != null ? needAutoPopSms : "");
            this.activity.setResult(-1, intent);
            ActivityAop.onPreFinish(this.activity,
                    "com.torveria.duapp.modules.financialstagesdk.ui.activity.AddBankCardActivityNew$checkSmsCode$1",
                    "onSuccess");
            this.activity.finish();
        }
    }

    @Override
    public void onFailed(@Nullable SimpleErrorMsg simpleErrorMsg) {
        String str;
        this.dialog.onVisibilityChanged(false);
        if (simpleErrorMsg != null) {
            str = simpleErrorMsg.msg;
        } else {
            str = null;
        }
        // The label is an empty string when there is no error or no message, so trackAppExposure
        // gets a non-null value.
        if (str == null) {
            str = "";
        }
        FinanceSensorPointMethod.trackAppExposure(str);
        // Error 70029 keeps the dialog open and clears the entered code
        if (simpleErrorMsg != null && simpleErrorMsg.code == 70029) {
            ToastUtils.showToast(simpleErrorMsg.msg);
            this.dialog.clearVerifyCode();
            return;
        }
        super.onFailed(simpleErrorMsg);
        this.dialog.dismiss();
    }
}
