/*
 * On a non-null submit result, this callback closes the young-age dialog and hands the
 * ComponentSubmitModel to its submitCallback. A null result leaves the dialog open and the
 * callback uncalled. YoungAgeDismissCallback differs: on success it always dismisses and passes
 * null.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.modules.financialstagesdk.model.credit.ComponentSubmitModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;

import kotlin.jvm.functions.Function1;

public final class YoungAgeSubmitCallback extends DialogLoadingCallback<ComponentSubmitModel> {
    public final FsYoungAgeDialog dialog;

    public YoungAgeSubmitCallback(FragmentActivity fragmentActivity, FsYoungAgeDialog fsYoungAgeDialog) {
        super(fragmentActivity, false);
        this.dialog = fsYoungAgeDialog;
    }

    @Override
    public final void onSuccess(ComponentSubmitModel obj) {
        ComponentSubmitModel componentSubmitModel2 = (ComponentSubmitModel) obj;
        super.onSuccess(componentSubmitModel2);
        if (componentSubmitModel2 != null) {
            FsYoungAgeDialog fsYoungAgeDialog = this.dialog;
            // The dialog is dismissed before the callback runs.
            fsYoungAgeDialog.dismiss();
            Function1 function1 = fsYoungAgeDialog.submitCallback;
            if (function1 != null) {
                function1.invoke(componentSubmitModel2);
            }
        }
    }
}
