/*
 * Click handler for the cash account entry on PaySettingActivity. It checks prerequisites in a
 * fixed order: real-name certification, then a withdrawal password, then a bound mobile number.
 * The first unmet one opens its screen or dialog and the click ends there, so one click advances
 * at most one step. Once all hold, it opens account settings if an Alipay or bank account is
 * already bound. Otherwise it opens either an account-type picker or the Alipay verification
 * screen, chosen by an A/B test value. Screens are opened through the activity's result launchers
 * so the activity hears back from each.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.dialog.commondialog.CommonDialogs;
import com.torveria.duapp.common.helper.AbTestManager;
import com.torveria.duapp.modules.du_mall_account.model.MaAccountDetailModel;
import com.torveria.duapp.modules.du_mall_account.model.MallAccountCashAccountType;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;

import app.router.RouterHelper;

public final class CashAccountClickListener implements View.OnClickListener {

    /**
     * Account state whose flags alone choose the branch on each click.
     */
    public final MaAccountDetailModel accountDetail;

    public final PaySettingActivity activity;

    public CashAccountClickListener(MaAccountDetailModel maAccountDetailModel, PaySettingActivity paySettingActivity) {
        this.accountDetail = maAccountDetailModel;
        this.activity = paySettingActivity;
    }

    @Override
    public void onClick(View view) {
        int i = PaySettingActivity.NO_VALUE;
        MaAccountDetailModel maAccountDetailModel = this.accountDetail;
        PaySettingActivity paySettingActivity = this.activity;
        // Certification is checked first, so an uncertified user is never asked for a password or
        // mobile number.
        if (!maAccountDetailModel.isCertified()) {
            paySettingActivity.startCertify(true);
            // Click tracking is reported in every branch. The first three branches report it
            // separately; the last branch reports it once, after the page is chosen.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else if (!maAccountDetailModel.isSetWithdrawPsd()) {
            // Launched through setPwdLauncher so that PaySettingActivity receives the result of
            // setting the password.
            Intent createSetTransPwdIntent = RouterHelper.createSetTransPwdIntent(paySettingActivity);
            ActivityResultLauncher<Intent> launcher = paySettingActivity.setPwdLauncher;
            launcher.launch(createSetTransPwdIntent);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else if (!maAccountDetailModel.isBindMobile()) {
            paySettingActivity.getClass();
            String stringRes = ResourceExtensionsKt.getStringRes(2131755745);
            String stringRes2 = ResourceExtensionsKt.getStringRes(2131755996);
            CommonDialogRxCallback commonDialogRxCallback = new CommonDialogRxCallback();
            // Shows a prompt instead of navigating. It has an empty title and resource strings,
            // and is given a CommonDialogRxCallback plus a no-op callback.
            CommonDialogs.showDialog(paySettingActivity, "", stringRes, 2, stringRes2, ResourceExtensionsKt.getStringRes(2131755748), 8388611, false, commonDialogRxCallback, new CommonDialogNoOpCallback());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            // Either bound account is enough to go straight to the settings page.
            if (maAccountDetailModel.isBindAliPayAccount() || maAccountDetailModel.isBindBankAccount()) {
                paySettingActivity.getClass();
                Postcard build = ARouter.getInstance().build("/pay/CashAccountSettingActivity");
                // completion resolves the route path to its destination class. This lets a plain
                // Intent be built and sent through an ActivityResultLauncher instead of ARouter's
                // own navigation.
                LogisticsCenter.completion(build);
                Intent intent = new Intent(paySettingActivity, build.getDestination());
                ActivityResultLauncher<Intent> launcher2 = paySettingActivity.cashAccountSettingLauncher;
                launcher2.launch(intent);
            } else if (AbTestManager.getIntValue(0, "CashAccountAlipayBankCard") == 1) {
                paySettingActivity.getClass();
                Postcard build2 = ARouter.getInstance().build("/pay/SelectCashAccountTypeActivity");
                LogisticsCenter.completion(build2);
                Intent intent2 = new Intent(paySettingActivity, build2.getDestination());
                ActivityResultLauncher<Intent> launcher3 = paySettingActivity.selectAccountTypeLauncher;
                launcher3.launch(intent2);
            } else {
                paySettingActivity.getClass();
                Postcard build3 = ARouter.getInstance().build("/account/VerifyTransAndSmsActivity");
                LogisticsCenter.completion(build3);
                Intent intent3 = new Intent(paySettingActivity, build3.getDestination());
                // sceneType tells the verification screen that an Alipay cash account is being
                // added.
                intent3.putExtra("sceneType", MallAccountCashAccountType.CASH_ACCOUNT_ALI_PAY.getType());
                ActivityResultLauncher<Intent> launcher4 = paySettingActivity.verifyAccountLauncher;
                launcher4.launch(intent3);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
