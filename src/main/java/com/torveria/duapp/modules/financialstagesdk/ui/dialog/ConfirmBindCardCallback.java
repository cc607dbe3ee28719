/*
 * Handles the confirm-bind-card request made from the verification-code dialog. Business errors
 * are swallowed. A failure with code 70029 toasts the server message and clears the typed code,
 * and the dialog stays open. Any other failure goes to the base handler and then dismisses the
 * dialog. A non-null success dismisses the code dialog, reports true, the bind pay token and the
 * auto-pop flag to the bind dialog's resultCallback, and shows a success toast.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.modules.financialstagesdk.R;
import com.torveria.duapp.modules.financialstagesdk.model.ConfirmBindCardResultModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.LoadingStateCallback;

import app.resource.ResourceStrings;

import api.model.SimpleErrorMsg;

import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.Nullable;

public final class ConfirmBindCardCallback extends LoadingStateCallback {
    public final FinanceBottomVerCodeDialog verCodeDialog;
    public final FsTwoElementBindCardDialog bindCardDialog;

    public ConfirmBindCardCallback(FinanceBottomVerCodeDialog financeBottomVerCodeDialog, FsTwoElementBindCardDialog fsTwoElementBindCardDialog) {
        super(financeBottomVerCodeDialog, true);
        this.verCodeDialog = financeBottomVerCodeDialog;
        this.bindCardDialog = fsTwoElementBindCardDialog;
    }

    /**
     * The empty override means the base business-error handling does not run for this request.
     */
    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
    }

    @Override
    public final void onFailed(@Nullable SimpleErrorMsg simpleErrorMsg) {
        FinanceBottomVerCodeDialog financeBottomVerCodeDialog = this.verCodeDialog;
        // onVisibilityChanged(false) runs for every failure, before either branch is chosen.
        financeBottomVerCodeDialog.onVisibilityChanged(false);
        // On code 70029 the user can retype the code in the same dialog. super.onFailed is skipped
        // on this path.
        if (simpleErrorMsg != null && simpleErrorMsg.code == 70029) {
            String str = simpleErrorMsg.msg;
            financeBottomVerCodeDialog.getClass();
            ToastUtils.showToast(str);
            financeBottomVerCodeDialog.clearVerifyCode();
            return;
        }
        super.onFailed(simpleErrorMsg);
        financeBottomVerCodeDialog.dismiss();
    }

    @Override
    public final void onSuccess(Object obj) {
        ConfirmBindCardResultModel confirmBindCardResultModel2 = (ConfirmBindCardResultModel) obj;
        super.onSuccess(confirmBindCardResultModel2);
        // A null result does nothing beyond the base handling, and the code dialog stays open.
        if (confirmBindCardResultModel2 != null) {
            this.verCodeDialog.dismiss();
            Function3 function3 = this.bindCardDialog.resultCallback;
            if (function3 != null) {
                Boolean bool = Boolean.TRUE;
                String bindPayToken = confirmBindCardResultModel2.getBindPayToken();
                // A null token or flag is replaced by an empty string, so the callback always
                // receives two non-null strings.
                if (bindPayToken == null) {
                    bindPayToken = "";
                }
                String needAutoPopSms = confirmBindCardResultModel2.getNeedAutoPopSms();
                function3.invoke(bool, bindPayToken, needAutoPopSms != null ? needAutoPopSms : "");
            }
            ToastUtils.showToast(ResourceStrings.getString(R.string.fs_open_auth_success));
        }
    }
}
