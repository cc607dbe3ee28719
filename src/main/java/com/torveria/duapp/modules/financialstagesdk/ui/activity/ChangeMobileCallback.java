/*
 * Handles the result of the mobile change request made from a verification-code bottom dialog. On
 * failure it first turns off the dialog's loading state. Code 70029 shows the message as a toast
 * and clears the typed code, leaving the dialog open. Any other failure goes to the base handler
 * and dismisses the dialog. On success it shows a confirmation toast, sets RESULT_OK and finishes
 * the activity.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.app.Activity;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.modules.financialstagesdk.net.facade.LoadingStateCallback;

import api.model.SimpleErrorMsg;
import app.resource.ResourceStrings;

import org.jetbrains.annotations.Nullable;

public final class ChangeMobileCallback extends LoadingStateCallback {
    public final FinanceBottomVerCodeDialog dialog;
    public final ChangeAccountMobileActivity activity;

    public ChangeMobileCallback(FinanceBottomVerCodeDialog dialog, ChangeAccountMobileActivity activity) {
        super(dialog, true);
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg errorMsg) {
    }

    @Override
    public final void onFailed(@Nullable SimpleErrorMsg errorMsg) {
        dialog.onVisibilityChanged(false);
        // A null errorMsg falls through to the generic branch.
        if (errorMsg != null && errorMsg.code == 70029) {
            dialog.getClass();
            ToastUtils.showToast(errorMsg.msg);
            dialog.clearVerifyCode();
            // The early return keeps the dialog open so the code can be entered again.
            return;
        }
        super.onFailed(errorMsg);
        dialog.dismiss();
    }

    @Override
    public final void onSuccess(Object obj) {
        // The payload is cast to String; any other type throws ClassCastException.
        super.onSuccess((String) obj);
        ToastUtils.showToast(ResourceStrings.getString(2131755478));
        Activity context = activity;
        // -1 is Activity.RESULT_OK, returned to the activity that started this one.
        context.setResult(-1);
        ActivityAop.onPreFinish(context, "com.torveria.duapp.modules.financialstagesdk.ui.activity.ChangeAccountMobileActivity$preChangeMobile$1", "onSuccess");
        context.finish();
    }
}
