/*
 * When the OCR refresh call succeeds, shows a toast from a string resource and then finishes the
 * hosting activity. The pre-finish hook runs first. The response string itself is not read beyond
 * the base callback.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.fragment;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;
import app.resource.ResourceStrings;

public final class OcrRefreshCallback extends DialogLoadingCallback<String> {
    public final FragmentActivity activity;

    public OcrRefreshCallback(FragmentActivity fragmentActivity) {
        super(fragmentActivity, false);
        this.activity = fragmentActivity;
    }

    @Override // com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback
    public final void onSuccess(String str) {
        super.onSuccess(str);
        ToastUtils.showToast(ResourceStrings.getString(2131757293));
        FragmentActivity fragmentActivity = this.activity;
        if (fragmentActivity != null) {
            // The hook is given the fragment's nested refresh callback name and the method name.
            // If the activity is null, only the toast is shown.
            ActivityAop.onPreFinish(fragmentActivity,
                    "com.torveria.duapp.modules.financialstagesdk.cashloan.fragment.ClConsumerIdAuthFragment$consumerOcrRefresh$1",
                    "onSuccess");
            fragmentActivity.finish();
        }
    }
}
