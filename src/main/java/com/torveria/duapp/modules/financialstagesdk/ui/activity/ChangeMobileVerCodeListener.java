/*
 * Listens to the verification-code bottom dialog used while changing the account mobile number.
 * Resend asks the facade for a new code through preChangeMobile, and entering a code submits it
 * through confirmChangeMobile. Each of these actions, and the dialog resuming, also records an
 * analytics event with fixed labels. Cancel, close and tag clicks are ignored.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod;

import app.applystatus.FinancialStageFacade;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChangeMobileVerCodeListener implements FinanceBottomVerCodeDialog.Listener {
    /**
     * Source of the mobile number and of the preChangeParam sent with each request.
     */
    public final ChangeAccountMobileActivity activity;

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onCloseClicked() {
    }

    @Override
    public final void onTagClicked() {
    }

    public ChangeMobileVerCodeListener(ChangeAccountMobileActivity changeAccountMobileActivity) {
        this.activity = changeAccountMobileActivity;
    }

    @Override
    public final void onResendClicked(@NotNull FinanceBottomVerCodeDialog dialog) {
        int code = ChangeAccountMobileActivity.DEFAULT_CODE;
        ChangeAccountMobileActivity changeAccountMobileActivity = this.activity;
        // Requests a new verification code for the same mobile change.
        FinancialStageFacade.instance.preChangeMobile(changeAccountMobileActivity.getMobile(),
                changeAccountMobileActivity.preChangeParam, new PreChangeMobileCallback2(dialog));
        // Recorded on each resend tap.
        FinanceSensorPointMethod.INSTANCE.trackAppClick_1512("重新发送", "佳物分期更换手机号", "", null, null);
    }

    @Override
    public final void onCodeEntered(@NotNull FinanceBottomVerCodeDialog dialog, @Nullable String str) {
        int code = ChangeAccountMobileActivity.DEFAULT_CODE;
        ChangeAccountMobileActivity changeAccountMobileActivity = this.activity;
        // The dialog and the activity go to ChangeMobileCallback, which handles the confirm
        // result; the entered code is passed on even when null.
        FinancialStageFacade.instance.confirmChangeMobile(changeAccountMobileActivity.getMobile(), str,
                new ChangeMobileCallback(dialog, changeAccountMobileActivity));
        FinanceSensorPointMethod.INSTANCE.trackAppClick_1512("验证码末位", "佳物分期更换手机号", "", null, null);
    }

    @Override
    public final void onResume() {
        FinanceSensorPointMethod.INSTANCE.trackCodeExposure_1512("佳物分期更换手机号", "", null, null);
    }
}
