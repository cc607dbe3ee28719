/*
 * Network callback for submitting payer info, shown with a progress dialog over the given
 * activity. A business error puts the server message in the dialog's error text. Success hides
 * that text, runs the dialog's optional close callback and then dismisses the dialog.
 */
package com.torveria.duapp.modules.du_mall_common.oversea.dialog;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;

import api.model.SimpleErrorMsg;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public final class PayerInfoSubmitCallback extends ProgressDialogCallback<Object> {
    public final OverseaPayerInfoDialog dialog;

    public PayerInfoSubmitCallback(FragmentActivity fragmentActivity, OverseaPayerInfoDialog overseaPayerInfoDialog) {
        super(fragmentActivity, false);
        this.dialog = overseaPayerInfoDialog;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg<Object> simpleErrorMsg) {
        // A null error object sets null text but still shows the error view.
        this.dialog.binding.tvError.setText(simpleErrorMsg != null ? simpleErrorMsg.msg : null);
        this.dialog.binding.tvError.setVisibility(0);
    }

    @Override
    public final void onSuccess(@Nullable Object obj) {
        super.onSuccess(obj);
        this.dialog.binding.tvError.setVisibility(8);
        // The close callback runs before dismiss, while the dialog is still showing.
        Function0<Unit> function0 = this.dialog.getOnCloseCallback();
        if (function0 != null) {
            function0.invoke();
        }
        this.dialog.dismiss();
    }
}
