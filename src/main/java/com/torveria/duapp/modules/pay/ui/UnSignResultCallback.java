/*
 * Ends the password-free payment settings screen once the unsign request succeeds. It sets
 * RESULT_OK (-1), tells ActivityAop the activity is about to finish, and then finishes it; only
 * success is handled here.
 */
package com.torveria.duapp.modules.pay.ui;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;

public final class UnSignResultCallback extends ProgressDialogCallback<String> {

    public final AliPasswordFreePaySettingActivity activity;

    public UnSignResultCallback(AliPasswordFreePaySettingActivity aliPasswordFreePaySettingActivity) {
        super(aliPasswordFreePaySettingActivity, false);
        this.activity = aliPasswordFreePaySettingActivity;
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
        AliPasswordFreePaySettingActivity aliPasswordFreePaySettingActivity = this.activity;
        aliPasswordFreePaySettingActivity.setResult(-1);
        ActivityAop.onPreFinish(aliPasswordFreePaySettingActivity, "com.torveria.duapp.modules.pay.ui.AliPasswordFreePaySettingActivity$unSignAliPassFreePay$handler$1", "onSuccess");
        aliPasswordFreePaySettingActivity.finish();
    }
}
