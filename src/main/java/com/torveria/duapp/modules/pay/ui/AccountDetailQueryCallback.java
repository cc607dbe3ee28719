/*
 * Handles the result of an account-detail request made from the pay selector dialog. When the
 * account is certified, it starts a card-count check through CashierPayFacade with a ResultHelper
 * bound to the dialog's activity and the dialog. When it is not certified, it opens the real-name
 * authentication screen through the dialog's photoLauncher, so that launcher's result handling
 * receives the outcome.
 */
package com.torveria.duapp.modules.pay.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.pay.CashierPayFacade;
import com.torveria.duapp.modules.pay.R;
import com.torveria.duapp.modules.pay.model.AccountDetailModel;

import app.router.RouterHelper;
import app.safety.SafetyUtil;

public final class AccountDetailQueryCallback extends ProgressDialogCallback<AccountDetailModel> {
    public final FragmentActivity activity;
    public final PaySelectorDialog dialog;

    public AccountDetailQueryCallback(FragmentActivity fragmentActivity, PaySelectorDialog paySelectorDialog) {
        super(fragmentActivity, false);
        this.activity = fragmentActivity;
        this.dialog = paySelectorDialog;
    }

    @Override
    public final void onSuccess(AccountDetailModel o) {
        AccountDetailModel accountDetailModel2 = (AccountDetailModel) o;
        // The base onSuccess runs first for every result, including null; a null model then does
        // nothing more.
        super.onSuccess(accountDetailModel2);
        if (accountDetailModel2 != null) {
            FragmentActivity activity = this.activity;
            if (accountDetailModel2.isCertify_2()) {
                FragmentActivity activity2 = this.dialog.getActivity();
                // getActivity() returns null once the dialog fragment is detached, and in that
                // case the card-count check is skipped.
                if (activity2 != null) {
                    CashierPayFacade.INSTANCE.checkCardCount(new ResultHelper(activity2, this.dialog));
                }
            } else if (SafetyUtil.isSupportFragmentAlive(this.dialog)) {
                Intent intent = RouterHelper.createRealNameAuthIntent(activity, ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_170), "7", "1313");
                ActivityResultLauncher<Intent> photoLauncher = this.dialog.photoLauncher;
                photoLauncher.launch(intent);
            }
        }
    }
}
