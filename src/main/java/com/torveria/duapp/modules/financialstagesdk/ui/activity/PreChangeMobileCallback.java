/*
 * After the pre-change mobile request succeeds, opens the verification-code dialog for
 * ChangeAccountMobileActivity. The dialog shows a masked number and uses a
 * ChangeMobileVerCodeListener wired back to the same activity.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.modules.financialstagesdk.model.PreChangeMobileModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;

public final class PreChangeMobileCallback extends DialogLoadingCallback<PreChangeMobileModel> {
    public final ChangeAccountMobileActivity activity;

    @Override
    public void onSuccess(PreChangeMobileModel preChangeMobileModel) {
        super.onSuccess(preChangeMobileModel);
        ChangeAccountMobileActivity changeAccountMobileActivity = this.activity;
        FinanceBottomVerCodeDialog newInstance = FinanceBottomVerCodeDialog.Factory.newInstance(changeAccountMobileActivity.getSupportFragmentManager(), 60);
        int activityCode = ChangeAccountMobileActivity.DEFAULT_CODE;
        String mobile = changeAccountMobileActivity.getMobile();
        try {
            // Keeps the first three characters and everything from index 7, so 12345678901 becomes
            // 123****8901. A null string, or one shorter than 7, throws here and is passed on
            // unmasked, possibly as null.
            mobile = mobile.substring(0, 3) + "****" + mobile.substring(7);
        } catch (Exception e) {
            // Numbers that cannot be masked are shown as they are.
        }
        newInstance.setPhoneNumber(mobile);
        // The listener is bound to the same activity, so resend and confirm reuse its mobile
        // number.
        newInstance.setListener(new ChangeMobileVerCodeListener(changeAccountMobileActivity));
        newInstance.showDialog();
    }

    public PreChangeMobileCallback(ChangeAccountMobileActivity changeAccountMobileActivity) {
        super(changeAccountMobileActivity, false);
        this.activity = changeAccountMobileActivity;
    }
}
