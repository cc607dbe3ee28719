/*
 * Handles the reply to an insurance apply request made from a ProtocolDetailsDialog. On a business
 * error, the base class's handling runs first and then the dialog shows the error. On success, a
 * protocol change leads to a prompt with the new protocol text. Confirming that prompt runs an
 * AgreementSuccessAction with this request's applyType, selected flag and onApplied, while
 * cancelling only closes the prompt. Without a protocol change, the dialog's applySwitchTransfer95
 * is called straight away.
 */
package com.torveria.duapp.modules.du_mall_common.noback.dialog;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog;
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;
import com.torveria.duapp.common.dialog.commondialog.CommonDialogController;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.noback.model.ApplyInsureModel;

import api.model.SimpleErrorMsg;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public final class InsureApplyCallback extends ToastErrorCallback<ApplyInsureModel> {
    public final ProtocolDetailsDialog dialog;
    public final int applyType;
    public final boolean selected;
    public final Function0<Unit> onApplied;

    public InsureApplyCallback(ProtocolDetailsDialog protocolDetailsDialog, int applyType, boolean selected, Function0<Unit> onApplied) {
        super(protocolDetailsDialog);
        this.dialog = protocolDetailsDialog;
        this.applyType = applyType;
        this.selected = selected;
        this.onApplied = onApplied;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg<ApplyInsureModel> simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        // The dialog's own error display runs after the base class's handling, not instead of it.
        this.dialog.showErrorMessage(simpleErrorMsg);
    }

    @Override
    public final void onSuccess(ApplyInsureModel applyInsureModel) {
        String content;
        super.onSuccess(applyInsureModel);
        // A null model is treated as having no protocol change and goes straight to
        // applySwitchTransfer95.
        if (applyInsureModel != null && applyInsureModel.isUpdateProtocol()) {
            // The protocol changed: show the new content before applying
            CommonDialog.Builder builder = new CommonDialog.Builder(this.dialog.getContext());
            CommonDialogController.Params params = builder.params;
            params.title = ResourceExtensionsKt.getStringRes(2131756238);
            // Allows long protocol text to wrap over up to 100 lines before it is cut off.
            params.maxLines = 100;
            // Gravity.START
            params.textGravity = 8388611;
            String protocolContent = applyInsureModel.getProtocolContent();
            // Missing protocol content is shown as an empty body instead of passing null to the
            // dialog.
            if (protocolContent == null) {
                content = "";
            } else {
                content = protocolContent;
            }
            params.content = content;
            // Cancel only closes the prompt. Nothing here applies the change or runs onApplied on
            // that path.
            builder.setNegativeButton(ResourceExtensionsKt.getStringRes(2131756235), new DismissButtonListener());
            // Confirming applies with the values of this request, then closes the prompt.
            final AgreementSuccessAction apply = new AgreementSuccessAction(this.dialog, this.applyType, this.selected, this.onApplied);
            builder.setPositiveButton(ResourceExtensionsKt.getStringRes(2131756237), new CommonDialog2.CommonDialogButtonListener() {
                @Override
                public void onButtonClick(CommonDialog2 commonDialog2) {
                    apply.invoke();
                    commonDialog2.dismiss();
                }
            });
            // The return stops the success path from also calling applySwitchTransfer95, so after
            // a protocol change the apply step happens only through the confirm button.
            builder.show();
            return;
        }
        // The argument order here is applyType, onApplied, selected, which differs from this
        // class's constructor order.
        this.dialog.applySwitchTransfer95(this.applyType, this.onApplied, this.selected);
    }
}
