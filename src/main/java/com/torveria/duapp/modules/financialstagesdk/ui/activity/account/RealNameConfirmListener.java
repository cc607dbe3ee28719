package com.torveria.duapp.modules.financialstagesdk.ui.activity.account;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.DialogFragment;

import com.torveria.duapp.common.dialog.DuCommonDialog;

import org.jetbrains.annotations.NotNull;

import app.bindcard.FinanceRouter;

public final class RealNameConfirmListener implements DuCommonDialog.DialogListener {
    public final RealNameAuthenticationActivityV2 activity;

    public RealNameConfirmListener(RealNameAuthenticationActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(@NotNull DialogFragment dialog) {
        // Both fields are read with spaces removed.
        String content = this.activity.binding.duvIdCardNo.getContentWithoutSpace();
        String content2 = this.activity.binding.duvName.getContentWithoutSpace();
        // The name goes before the ID card number in this argument list, so swapping the two
        // locals swaps the values the face-auth page receives.
        Intent intent = FinanceRouter.routeAuthFaceIntent(this.activity,
                null,
                content2,
                content,
                "1803",
                null, null, null, Boolean.TRUE, null, null, null, null, false);
        // The face-auth page is started through the activity's pageLauncher, so its result goes to
        // the callback that launcher was registered with.
        ActivityResultLauncher<Intent> activityResultLauncher = this.activity.pageLauncher;
        activityResultLauncher.launch(intent);
    }
}
