/*
 * Network callback for the mobile change request: on success it marks the activity's result as
 * RESULT_OK (-1) and closes the activity.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;

public final class AuthChangeMobileCallback extends DialogLoadingCallback {
    public final AuthChangeAccountMobileActivity activity;

    public AuthChangeMobileCallback(AuthChangeAccountMobileActivity authChangeAccountMobileActivity) {
        super(authChangeAccountMobileActivity, false);
        this.activity = authChangeAccountMobileActivity;
    }

    @Override
    public final void onSuccess(Object result) {
        // The result is cast to String before the superclass handles it, so a result of any other
        // type fails here.
        super.onSuccess((String) result);
        AuthChangeAccountMobileActivity authChangeAccountMobileActivity = this.activity;
        authChangeAccountMobileActivity.setResult(-1);
        // The finish hook is called before finish() with the activity, a name string and the
        // method label.
        ActivityAop.onPreFinish(authChangeAccountMobileActivity, "com.torveria.duapp.modules.financialstagesdk.ui.activity.AuthChangeAccountMobileActivity$threeElementAuthChangeMobile$1", "onSuccess");
        authChangeAccountMobileActivity.finish();
    }
}
