/*
 * Once the request succeeds, opens the update-mobile verification-code screen by its route path
 * and passes along the phone number given at construction. ARouter's navigation with an activity
 * and request code 100 starts it for a result, so the outcome comes back to
 * TccUpdateMobileActivity.
 */
package com.torveria.duapp.modules.tcc.phone;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;

public final class TccUpdateMobileCallback extends ProgressDialogCallback<String> {
    public final TccUpdateMobileActivity activity;
    /**
     * Sent unchanged as the "phoneNumber" extra of the next screen.
     */
    public final String phoneNumber;

    public TccUpdateMobileCallback(TccUpdateMobileActivity activity, String phoneNumber){
        super(activity, false);
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }
    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        ARouter.getInstance()
                .build("/account/TccUpdateMobileVerCodeActivity")
                .withString("phoneNumber", phoneNumber)
                .navigation(activity, 100);
    }
}
