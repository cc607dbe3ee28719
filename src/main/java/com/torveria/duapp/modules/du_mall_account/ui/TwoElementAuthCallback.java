/*
 * Closes TwoElementRealNameActivity once two-element authentication succeeds, after the base
 * callback has handled the success.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;

public final class TwoElementAuthCallback extends ProgressDialogCallback<String> {
    private final TwoElementRealNameActivity activity;

    public TwoElementAuthCallback(TwoElementRealNameActivity activity) {
        super(activity, false);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        super.onSuccess(data);
        // -1 equals Activity.RESULT_OK, so the caller receives a successful result.
        activity.setResult(-1);
        // The finish hook is told which callback and method are finishing before finish() runs.
        ActivityAop.onPreFinish(activity,
                "com.torveria.duapp.modules.du_mall_account.ui.TwoElementRealNameActivity$twoElementsAuthentication$1",
                "onSuccess");
        activity.finish();
    }
}
