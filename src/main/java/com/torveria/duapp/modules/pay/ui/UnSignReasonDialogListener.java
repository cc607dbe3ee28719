/*
 * Handler for the button that goes ahead with turning off password-free payment. It logs the click
 * and then opens the unsign reason screen through ARouter, passing the activity's product code and
 * asking for a result.
 */
package com.torveria.duapp.modules.pay.ui;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.common.dialog.DuCommonDialog;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;

import org.jetbrains.annotations.NotNull;

public final class UnSignReasonDialogListener implements DuCommonDialog.DialogListener {

    public final AliPasswordFreePaySettingActivity activity;

    public UnSignReasonDialogListener(AliPasswordFreePaySettingActivity aliPasswordFreePaySettingActivity) {
        this.activity = aliPasswordFreePaySettingActivity;
    }

    @Override // com.torveria.duapp.common.dialog.DuCommonDialog.DialogListener
    public void onClick(@NotNull DialogFragment dialogFragment) {
        SensorTracker.track("finance_app_click", "386", "6855",
                com.facebook.imagepipeline.producers.a_2.a(8, "button_title", "确认关闭"));
        Postcard build = ARouter.getInstance().build("/pay/AliPasswordFreeUnSignReasonActivity");
        String str = this.activity.productCode;
        if (str == null) {
            str = "";
        }
        // Navigating with request code 100 starts the screen for a result, so the reply reaches
        // the activity under code 100; a null product code is sent as an empty string.
        build.withString("productCode", str).navigation(this.activity, 100);
    }
}
