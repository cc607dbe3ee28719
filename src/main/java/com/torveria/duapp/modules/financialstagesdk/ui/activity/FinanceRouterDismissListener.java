package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import androidx.fragment.app.DialogFragment;

import com.torveria.duapp.common.dialog.DuCommonDialog;
import com.torveria.duapp.common.manager.NotifyManager;

import org.jetbrains.annotations.NotNull;

public final class FinanceRouterDismissListener implements DuCommonDialog.DialogListener {

    public final FinanceRouterDialogActivity activity;

    public FinanceRouterDismissListener(FinanceRouterDialogActivity financeRouterDialogActivity) {
        this.activity = financeRouterDialogActivity;
    }

    @Override
    public final void onClick(@NotNull DialogFragment dialogFragment) {
        // Asks the notify manager for its first-open notification request with this activity
        // before hideAndFinish runs, while the activity has not yet begun finishing.
        NotifyManager.INSTANCE.requestNotifyOnFirstOpen(this.activity);
        this.activity.hideAndFinish();
    }
}
