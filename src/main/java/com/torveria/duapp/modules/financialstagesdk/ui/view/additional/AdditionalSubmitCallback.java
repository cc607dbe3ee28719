/*
 * Network callback for a component submit request started from an AdditionalButton, with loading
 * handled by DialogLoadingCallback. When the result is non-null, it passes the model to the
 * button's submitComponent and then dismisses the agreement dialog. When the result is null, the
 * dialog stays open.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.additional;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.modules.financialstagesdk.model.credit.ComponentSubmitModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsForceReadAgreementDialog;

public final class AdditionalSubmitCallback extends DialogLoadingCallback<ComponentSubmitModel> {
    public AdditionalSubmitCallback(FragmentActivity activity, AdditionalButton button, FsForceReadAgreementDialog dialog) {
        super(activity, false);
        this.button = button;
        this.dialog = dialog;
    }
    
    public final AdditionalButton button;
    public final FsForceReadAgreementDialog dialog;
    
    @Override
    public final void onSuccess(ComponentSubmitModel result) {
        ComponentSubmitModel data = (ComponentSubmitModel) result;
        super.onSuccess(data);
        if (data != null) {
            // Dismiss runs after submitComponent, so the dialog is still showing while the button
            // handles the result.
            button.submitComponent(data, false, null);
            dialog.dismiss();
        }
    }
}
