/*
 * Request callback for the real-name update. On success it closes the host activity with
 * RESULT_OK, but only while that activity is still alive.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;

import app.safety.SafetyUtil;

public final class RealNameUpdateCallback extends DialogLoadingCallback {
    public final FragmentActivity activity;

    public RealNameUpdateCallback(FragmentActivity fragmentActivity) {
        super(fragmentActivity, false);
        this.activity = fragmentActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        // The payload is cast to String only to hand it to the base onSuccess. A value of any
        // other type throws here.
        super.onSuccess((String) obj);
        FragmentActivity fragmentActivity = this.activity;
        // When the activity is already gone, both setResult and finish are skipped.
        if (SafetyUtil.isActivityAlive(fragmentActivity)) {
            fragmentActivity.setResult(-1);
            ActivityAop.onPreFinish(fragmentActivity, "com.torveria.duapp.modules.financialstagesdk.ui.fragment.IdentityAuthFragment$updateRealName$1", "onSuccess");
            fragmentActivity.finish();
        }
    }
}
