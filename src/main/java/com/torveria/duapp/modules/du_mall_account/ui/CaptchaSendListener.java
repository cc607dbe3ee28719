package com.torveria.duapp.modules.du_mall_account.ui;

import android.app.Activity;
import android.content.Intent;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.modules.du_mall_account.MallAccountConstants;
import com.torveria.duapp.modules.du_mall_account.model.MaSmsVerifyResultModel;

import app.account2.MallAccountFacade;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The id card number passed and the SMS code (type 12) went out: the code dialog shows the reply's
 * hint; an entered code is checked under the page's sceneType, and a passed check returns the
 * token under the id-card policy name ("token", "policyName") to the page's caller, as the bank-card
 * way does. Resend asks for a new code and restarts the countdown.
 */
public final class CaptchaSendListener extends ProgressDialogCallback<String> implements FinanceBottomVerCodeDialog.Listener {
    public final VerifyRealNameInfoActivity activity;

    public CaptchaSendListener(VerifyRealNameInfoActivity verifyRealNameInfoActivity) {
        super(verifyRealNameInfoActivity, false);
        this.activity = verifyRealNameInfoActivity;
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
        FinanceBottomVerCodeDialog dialog = FinanceBottomVerCodeDialog.Factory.newInstance(activity.getSupportFragmentManager(), 60);
        dialog.setHintText(str);
        dialog.setListener(this);
        dialog.showDialog();
    }

    @Override
    public void onCodeEntered(@NotNull FinanceBottomVerCodeDialog dialog, @Nullable String code) {
        MallAccountFacade.INSTANCE.verifyCaptcha(code != null ? code : "", 12, activity.sceneType,
                new ProgressDialogCallback<MaSmsVerifyResultModel>(activity, false) {
                    @Override
                    public void onSuccess(MaSmsVerifyResultModel result) {
                        super.onSuccess(result);
                        if (result == null || !Boolean.TRUE.equals(result.getStatus())) {
                            dialog.clearVerifyCode();
                            return;
                        }
                        dialog.dismissAllowingStateLoss();
                        Intent intent = new Intent();
                        intent.putExtra("token", result.getToken());
                        intent.putExtra("policyName", MallAccountConstants.RealNameType.SmsAndIdCard.getPolicyName());
                        activity.setResult(Activity.RESULT_OK, intent);
                        ActivityAop.onPreFinish(activity, "com.torveria.duapp.modules.du_mall_account.ui.VerifyRealNameInfoActivity", "onCodeEntered");
                        activity.finish();
                    }
                });
    }

    @Override
    public void onResendClicked(@NotNull FinanceBottomVerCodeDialog dialog) {
        MallAccountFacade.INSTANCE.sendCaptcha(12, new ProgressDialogCallback<String>(activity, false) {
            @Override
            public void onSuccess(String str) {
                super.onSuccess(str);
                dialog.clearVerifyCode();
                dialog.startCountdown();
            }
        });
    }

    @Override
    public void onCloseClicked() {
    }

    @Override
    public void onTagClicked() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onResume() {
    }
}
