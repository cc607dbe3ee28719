/*
 * Network callback for a certificate submission from the payer-info dialog. On a business error it
 * shows the server message in the dialog's error text and tracks a failed submit. On success it
 * hides the error, closes the dialog, tracks the success and posts an OnPayerInfoChangeEvent
 * carrying the returned authenticate id.
 */
package com.torveria.duapp.modules.du_mall_common.oversea.dialog;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.extension.StringExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.oversea.event.OnPayerInfoChangeEvent;
import com.torveria.duapp.modules.du_mall_common.oversea.model.OverSeaCertModel;

import api.model.SimpleErrorMsg;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

public final class CertSubmitCallback extends ToastErrorCallback<OverSeaCertModel> {
    public final OverseaPayerInfoDialog dialog;

    public CertSubmitCallback(OverseaPayerInfoDialog overseaPayerInfoDialog) {
        super(overseaPayerInfoDialog);
        this.dialog = overseaPayerInfoDialog;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg<OverSeaCertModel> simpleErrorMsg) {
        // A null error object leaves the error text null, but the view is still made visible.
        this.dialog.binding.tvError.setText(simpleErrorMsg != null ? simpleErrorMsg.msg : null);
        this.dialog.binding.tvError.setVisibility(0);
        // The first tracking argument is 0 on this error path and 1 on success.
        this.dialog.trackSubmitClick(0, StringExtensionsKt.toSafeString(simpleErrorMsg != null ? simpleErrorMsg.msg : null));
    }

    @Override
    public final void onSuccess(OverSeaCertModel overSeaCertModel) {
        // The base success handling runs before the dialog is changed.
        super.onSuccess(overSeaCertModel);
        this.dialog.binding.tvError.setVisibility(8);
        this.dialog.dismiss();
        // The id is read from the model rather than the dialog, so a null model posts the event
        // with a null id.
        Long authenticateId = overSeaCertModel != null ? overSeaCertModel.getAuthenticateId() : null;
        this.dialog.trackSubmitClick(1, "");
        // Posted on the default EventBus after the dialog is dismissed, so subscribers see the
        // dialog already closed.
        EventBus.getDefault().post(new OnPayerInfoChangeEvent(authenticateId));
    }
}
