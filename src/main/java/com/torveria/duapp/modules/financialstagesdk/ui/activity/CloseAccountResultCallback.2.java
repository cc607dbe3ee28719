package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.financialstagesdk.R;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;
import app.resource.ResourceStrings;

/**
 * On a successful account closure, shows a toast, returns RESULT_OK to the caller and closes the
 * page.
 */
public final class CloseAccountResultCallback extends DialogLoadingCallback {

    public final CloseAccountWebPageActivity activity;

    public CloseAccountResultCallback(CloseAccountWebPageActivity closeAccountWebPageActivity) {
        super(closeAccountWebPageActivity, false);
        this.activity = closeAccountWebPageActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        super.onSuccess((String) obj);
        ToastUtils.showToast(ResourceStrings.getString(R.string.fs_setting_closed_successfully_toast));
        // -1 is Activity.RESULT_OK.
        this.activity.setResult(-1);
        // The pre-finish hook is notified just before finish(), naming the originating callback
        // and method.
        ActivityAop.onPreFinish(this.activity,
                "com.torveria.duapp.modules.financialstagesdk.ui.activity.CloseAccountWebPageActivity$confirmCancellation$1",
                "onSuccess");
        this.activity.finish();
    }
}
