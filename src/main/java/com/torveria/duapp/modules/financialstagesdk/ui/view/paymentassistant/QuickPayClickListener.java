/*
 * Opens the no-secret pay settings page for a result. Unless in track-only mode, it logs the click
 * with the product name and button title. It then resolves an ARouter path to its destination
 * class and builds an explicit Intent carrying scene and page-source extras. The Intent is
 * launched through the view's ActivityResultLauncher, so the result comes back to the view.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.paymentassistant;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.router.RouterHelper;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.financialstagesdk.model.paymentassistant.QuickPayInfo;
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod;

/**
 * 跳转到免密支付设置
 */
public final class QuickPayClickListener implements View.OnClickListener {
    /**
     * When true, onClick records the click and skips both the analytics event and the navigation.
     */
    public final boolean trackOnly;
    public final QuickPayInfo quickPayInfo;
    public final PaymentQuickPayView quickPayView;

    public QuickPayClickListener(boolean trackOnly, QuickPayInfo quickPayInfo, PaymentQuickPayView quickPayView) {
        this.trackOnly = trackOnly;
        this.quickPayInfo = quickPayInfo;
        this.quickPayView = quickPayView;
    }

    @Override
    public final void onClick(View v) {
        if (trackOnly) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        String productName = quickPayInfo.getProductName();
        if (productName == null) {
            // Null product names and button titles become "" so the tracking call never receives
            // null.
            productName = "";
        }
        String buttonTitle = quickPayInfo.getButtonTitle();
        if (buttonTitle == null) {
            buttonTitle = "";
        }
        FinanceSensorPointMethod.trackAppClick_4409(
                productName,
                buttonTitle
        );

        Context context = quickPayView.getContext();
        Postcard postcard = ARouter.getInstance().build("/account/DuStageNoSecretPaySetting");
        // completeRoute runs before getDestination is read, because the explicit Intent below
        // needs that destination class.
        RouterHelper.completeRoute(postcard);
        Intent intent = new Intent(context, postcard.getDestination());
        // Both extras are String values, so "9" is put as text, not as an int.
        intent.putExtra("sceneType", "9");
        intent.putExtra("pageSource", "fq_payment_assistant");
        ActivityResultLauncher<Intent> launcher = quickPayView.stageNoSecretLauncher;
        // If the view has no launcher, nothing is opened, but the click is still tracked below.
        if (launcher != null) {
            launcher.launch(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
