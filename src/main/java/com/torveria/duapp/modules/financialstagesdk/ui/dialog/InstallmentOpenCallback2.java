package com.torveria.duapp.modules.financialstagesdk.ui.dialog;

import com.torveria.duapp.common.base.core.BasePlaceholderLayout;
import com.torveria.duapp.modules.financialstagesdk.databinding.DialogFsInstallmentOpenBinding;
import com.torveria.duapp.modules.financialstagesdk.model.FsInstallmentOpenDialogModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;

import api.model.SimpleErrorMsg;

import org.jetbrains.annotations.Nullable;

/**
 * Drives the open dialog's placeholder through loading on start, a retryable network error on
 * business errors, and the content view once a model arrives.
 */
public final class InstallmentOpenCallback2 extends BaseNetCallback<FsInstallmentOpenDialogModel> {
    public final FsInstallmentOpenDialog dialog;

    public InstallmentOpenCallback2(FsInstallmentOpenDialog fsInstallmentOpenDialog) {
        super(fsInstallmentOpenDialog);
        this.dialog = fsInstallmentOpenDialog;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        FsInstallmentOpenDialog fsInstallmentOpenDialog = this.dialog;
        DialogFsInstallmentOpenBinding dialogFsInstallmentOpenBinding = fsInstallmentOpenDialog.binding;
        if (dialogFsInstallmentOpenBinding == null) {
            dialogFsInstallmentOpenBinding = null;
        }
        // The retry action runs queryDetails again on this same dialog.
        dialogFsInstallmentOpenBinding.placeholderLayout.showNetworkError(new InstallmentRetryAction(fsInstallmentOpenDialog));
    }

    @Override
    public final void onStart() {
        super.onStart();
        DialogFsInstallmentOpenBinding dialogFsInstallmentOpenBinding = this.dialog.binding;
        if (dialogFsInstallmentOpenBinding == null) {
            dialogFsInstallmentOpenBinding = null;
        }
        BasePlaceholderLayout placeholderLayout = dialogFsInstallmentOpenBinding.placeholderLayout;
        // null is passed to showLoading.
        placeholderLayout.showLoading(null);
    }

    @Override
    public final void onSuccess(FsInstallmentOpenDialogModel obj) {
        FsInstallmentOpenDialogModel fsInstallmentOpenDialogModel2 = (FsInstallmentOpenDialogModel) obj;
        super.onSuccess(fsInstallmentOpenDialogModel2);
        // A null model is ignored, so the placeholder keeps whatever state it was in and nothing
        // is bound.
        if (fsInstallmentOpenDialogModel2 != null) {
            FsInstallmentOpenDialog fsInstallmentOpenDialog = this.dialog;
            DialogFsInstallmentOpenBinding dialogFsInstallmentOpenBinding = fsInstallmentOpenDialog.binding;
            if (dialogFsInstallmentOpenBinding == null) {
                dialogFsInstallmentOpenBinding = null;
            }
            // The content view is shown before the model is bound into it.
            dialogFsInstallmentOpenBinding.placeholderLayout.showTarget();
            FsInstallmentOpenDialog.bindModel(fsInstallmentOpenDialog, fsInstallmentOpenDialogModel2);
        }
    }
}
