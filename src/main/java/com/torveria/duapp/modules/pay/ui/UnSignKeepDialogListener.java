/*
 * Handler for the button that keeps password-free payment on. It logs a finance_app_click event
 * with the button title, then finishes the settings activity without sending any request and
 * without setting a result.
 */
package com.torveria.duapp.modules.pay.ui;

import androidx.fragment.app.DialogFragment;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.dialog.DuCommonDialog;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;

import org.jetbrains.annotations.NotNull;

public final class UnSignKeepDialogListener implements DuCommonDialog.DialogListener {

    public final AliPasswordFreePaySettingActivity activity;

    public UnSignKeepDialogListener(AliPasswordFreePaySettingActivity aliPasswordFreePaySettingActivity) {
        this.activity = aliPasswordFreePaySettingActivity;
    }

    @Override // com.torveria.duapp.common.dialog.DuCommonDialog.DialogListener
    public void onClick(@NotNull DialogFragment dialogFragment) {
        // UnSignReasonDialogListener uses the same event name and ids; the only difference is the
        // button title string.
        SensorTracker.track("finance_app_click", "386", "6855",
                com.facebook.imagepipeline.producers.a_2.a(8, "button_title", "继续使用"));
        AliPasswordFreePaySettingActivity aliPasswordFreePaySettingActivity = this.activity;
        ActivityAop.onPreFinish(aliPasswordFreePaySettingActivity, "com.torveria.duapp.modules.pay.ui.AliPasswordFreePaySettingActivity$unSignKeepDialog$2", "onClick");
        aliPasswordFreePaySettingActivity.finish();
    }
}
