/*
 * Request callback for updating the ID card. On success it broadcasts a supplement-ID-card event,
 * shows a toast, sets the host activity's result to OK, and finishes the activity.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.financialstagesdk.model.SupplementIdCardSuccessEvent;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

public final class IdCardUpdateCallback extends DialogLoadingCallback<Object> {
    public final FragmentActivity activity;
    public final IdentityAuthFragment fragment;

    public IdCardUpdateCallback(FragmentActivity fragmentActivity, IdentityAuthFragment identityAuthFragment) {
        super(fragmentActivity, false);
        this.activity = fragmentActivity;
        this.fragment = identityAuthFragment;
    }

    @Override
    public void onSuccess(@Nullable Object obj) {
        super.onSuccess(obj);
        // The event is posted before the activity finishes, so subscribers hear of the update from
        // this call.
        EventBus.getDefault().post(new SupplementIdCardSuccessEvent());
        ToastUtils.showToast(this.fragment.getString(2131757293));
        // -1 is RESULT_OK, so the caller that started this activity sees the update as completed.
        this.activity.setResult(-1);
        // Passes the ActivityAop pre-finish hook a fixed call-site label and method name just
        // before finish.
        ActivityAop.onPreFinish(this.activity, "com.torveria.duapp.modules.financialstagesdk.ui.fragment.IdentityAuthFragment$updateIdCard$1", "onSuccess");
        this.activity.finish();
    }
}
