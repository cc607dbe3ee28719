/*
 * Drives the installment-open dialog's placeholder through a component-details request. It shows
 * loading on start, a network-error view with a retry action on business error, and the real
 * content on success. On success the response is stored on the dialog, exposure is tracked, and
 * the node's apply detail is converted to FsInstallmentOpenDialogModel. When that conversion
 * yields a model, the response's finance info is merged into the dialog's extraInfoJson before
 * bindModel renders the model. Retrying goes through ComponentRetryAction, which calls the
 * dialog's queryDetails.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog;

import com.torveria.duapp.common.base.core.BasePlaceholderLayout;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.modules.financialstagesdk.databinding.DialogFsInstallmentOpenBinding;
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper;
import com.torveria.duapp.modules.financialstagesdk.model.FsInstallmentOpenDialogModel;
import com.torveria.duapp.modules.financialstagesdk.model.credit.ComponentDetailsModel;
import com.torveria.duapp.modules.financialstagesdk.model.credit.ComponentDetailsNodeDataModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;

import api.model.SimpleErrorMsg;

import org.jetbrains.annotations.Nullable;

public final class ComponentDetailsCallback extends BaseNetCallback<ComponentDetailsModel> {
    public final FsInstallmentOpenDialog dialog;

    public ComponentDetailsCallback(FsInstallmentOpenDialog fsInstallmentOpenDialog) {
        super(fsInstallmentOpenDialog);
        this.dialog = fsInstallmentOpenDialog;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        // The base handler runs first. Then the placeholder switches to the network-error state,
        // and its retry calls queryDetails on the same dialog.
        super.onBzError(simpleErrorMsg);
        FsInstallmentOpenDialog fsInstallmentOpenDialog = this.dialog;
        DialogFsInstallmentOpenBinding dialogFsInstallmentOpenBinding = fsInstallmentOpenDialog.binding;
        if (dialogFsInstallmentOpenBinding == null) {
            dialogFsInstallmentOpenBinding = null;
        }
        dialogFsInstallmentOpenBinding.placeholderLayout.showNetworkError(new ComponentRetryAction(fsInstallmentOpenDialog));
    }

    @Override
    public final void onStart() {
        super.onStart();
        DialogFsInstallmentOpenBinding dialogFsInstallmentOpenBinding = this.dialog.binding;
        if (dialogFsInstallmentOpenBinding == null) {
            dialogFsInstallmentOpenBinding = null;
        }
        BasePlaceholderLayout placeholderLayout = dialogFsInstallmentOpenBinding.placeholderLayout;
        // The content is covered by the loading state until a success or business-error callback
        // replaces it.
        placeholderLayout.showLoading(null);
    }

    @Override
    public final void onSuccess(ComponentDetailsModel obj) {
        ComponentDetailsModel componentDetailsModel2 = (ComponentDetailsModel) obj;
        super.onSuccess(componentDetailsModel2);
        FsInstallmentOpenDialog fsInstallmentOpenDialog = this.dialog;
        // The response is stored even when it is null, so componentDetails holds the latest
        // successful response, null included.
        fsInstallmentOpenDialog.componentDetails = componentDetailsModel2;
        DialogFsInstallmentOpenBinding dialogFsInstallmentOpenBinding = fsInstallmentOpenDialog.binding;
        if (dialogFsInstallmentOpenBinding == null) {
            dialogFsInstallmentOpenBinding = null;
        }
        // showTarget and trackExposure run before any null check. They happen even when the
        // response or its node data is null and bindModel is skipped.
        dialogFsInstallmentOpenBinding.placeholderLayout.showTarget();
        fsInstallmentOpenDialog.trackExposure();
        // A null response yields null node data, and the method ends after the exposure tracking
        // above.
        ComponentDetailsNodeDataModel nodeData = componentDetailsModel2 != null ? componentDetailsModel2.getNodeData() : null;
        if (nodeData != null) {
            // the node detail is re-serialized and parsed into the dialog model
            FsInstallmentOpenDialogModel fsInstallmentOpenDialogModel = (FsInstallmentOpenDialogModel) GsonHelper.fromJson(GsonHelper.toJson(nodeData.getApplyNodeDetailResponse()), FsInstallmentOpenDialogModel.class, "GsonHelper_fromJson");
            // If the conversion yields null, the method returns early, leaving extraInfoJson
            // unchanged and the dialog unbound.
            if (fsInstallmentOpenDialogModel == null) {
                return;
            }
            // Only the finance-info map is supplied; every other merge argument is null. The merge
            // runs before bindModel, so anything reading extraInfoJson during binding sees the
            // merged value.
            fsInstallmentOpenDialog.extraInfoJson = FinanceExtraInfoHelper.mergeExtraInfo(fsInstallmentOpenDialog.extraInfoJson, null, null, FinanceExtraInfoHelper.getFinanceInfoMap(componentDetailsModel2.getFinanceInfo()), null, null, null, null);
            fsInstallmentOpenDialog.bindModel(fsInstallmentOpenDialogModel);
        }
    }
}
