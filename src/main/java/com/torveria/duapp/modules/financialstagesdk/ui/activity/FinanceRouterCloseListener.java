/*
 * Closes the router dialog screen when the dialog button it is attached to is clicked, by calling
 * the activity's hideAndFinish; the clicked dialog fragment itself is not touched.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import androidx.fragment.app.DialogFragment;

import com.torveria.duapp.common.dialog.DuCommonDialog;

import org.jetbrains.annotations.NotNull;

public final class FinanceRouterCloseListener implements DuCommonDialog.DialogListener {

    public final FinanceRouterDialogActivity activity;

    public FinanceRouterCloseListener(FinanceRouterDialogActivity financeRouterDialogActivity) {
        this.activity = financeRouterDialogActivity;
    }

    @Override
    public final void onClick(@NotNull DialogFragment dialogFragment) {
        this.activity.hideAndFinish();
    }
}
