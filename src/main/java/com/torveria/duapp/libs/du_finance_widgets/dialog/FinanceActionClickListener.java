/*
 * Handles clicks for two unrelated screens, chosen by the type given at construction. target must
 * be the class that type expects, or the cast in onClick throws. Type 0 treats target as the
 * transaction password dialog: it calls its password listener's onDismiss and, if the dialog has
 * an activity, routes to the withdraw-password reset screen. Any other type treats target as the
 * forward repayment screen and either starts card binding or shows a bank card picker. Both
 * branches report the click to the analytics tracker last.
 */
package com.torveria.duapp.libs.du_finance_widgets.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.financialstagesdk.model.SelectBankCardExtraModel;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.ForwardRepaymentActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.fragment.SelectBankCardDialog;

import java.util.Collection;

import app.router.RouterHelper;

public final class FinanceActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public FinanceActionClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object targetObj = this.target;
        switch (this.type) {
            case 0:
                FinanceBottomTransactionPwdDialog pwdDialog = (FinanceBottomTransactionPwdDialog) targetObj;
                FinanceBottomTransactionPwdDialog.PasswordListener passwordListener = pwdDialog.passwordListener;
                if (passwordListener != null) {
                    passwordListener.onDismiss();
                }
                FragmentActivity theActivity = pwdDialog.getActivity();
                if (theActivity != null) {
                    String str = RouterHelper.routerPath;
                    ARouter.getInstance().build("/account/ResetWithdrawPwdBridgeActivity").navigation(theActivity);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                ForwardRepaymentActivity repaymentActivity = (ForwardRepaymentActivity) targetObj;
                Collection list = repaymentActivity.bankCardList;
                // A null or empty card list leaves nothing to pick, so the user is sent to bind a
                // card. Otherwise the picker opens with the screen's current selected index, fund
                // channel code and pending flag.
                if (list == null || list.isEmpty()) {
                    repaymentActivity.openBindCard();
                } else {
                    int i = SelectBankCardDialog.DEFAULT_POSITION;
                    SelectBankCardDialog bankCardDialog = SelectBankCardDialog.Factory.create(repaymentActivity.getSupportFragmentManager(), repaymentActivity.bankCardList, new SelectBankCardExtraModel(repaymentActivity.selectedCardIndex, repaymentActivity.fundChannelCode, repaymentActivity.pendingFlag));
                    bankCardDialog.show(bankCardDialog.fragmentManager, null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
