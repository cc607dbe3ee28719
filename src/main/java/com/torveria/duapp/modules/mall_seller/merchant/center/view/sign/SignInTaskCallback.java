/*
 * Handles the reply to a sign-in task submission. For a non-null reply it shows the reply's toast
 * and broadcasts SIGN_IN_TASK_SUCCESS through the default EventDispatcher.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view.sign;

import android.content.Context;

import events.EventDispatcher;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.model.event.MessageEvent;
import com.torveria.duapp.modules.mall_seller.merchant.grade.model.SubmitSignInTaskModel;

public final class SignInTaskCallback extends ToastErrorCallback<SubmitSignInTaskModel> {
    public SignInTaskCallback(Context context) {
        super(context);
    }

    @Override
    public final void onSuccess(SubmitSignInTaskModel submitSignInTaskModel) {
        super.onSuccess(submitSignInTaskModel);
        // A null reply skips both the toast and the broadcast, leaving only the superclass
        // handling.
        if (submitSignInTaskModel != null) {
            ToastUtils.showToast(submitSignInTaskModel.getToast());
            EventDispatcher.getDefault().post(new MessageEvent("SIGN_IN_TASK_SUCCESS"));
        }
    }
}
