/*
 * Routes one click handler to one of three screens, chosen by the kind passed at construction.
 * Kind 0 tracks the agree-button click on the close-account page and starts the close-account
 * check. Kind 1 dismisses a prepayment tip dialog. Any other kind tracks an event and runs the
 * merchant success page's back handling. The target is cast to the screen type that matches the
 * kind, so a mismatched pair fails with a ClassCastException when clicked.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.libs.seller_homes.scan.view.ScanDialogListener;
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsCloseAccountWebPageBinding;
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod;
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.PrePaymentTipDialog;
import com.torveria.duapp.modules.mall_seller.merchant.apply.result.MerchantApplySuccessActivity;

import app.applystatus.FinancialStageFacade;

public final class AgreeClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 and 1 are matched explicitly, and every other value
     * takes the default branch.
     */
    public final int kind;
    public final Object target;

    public AgreeClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CloseAccountWebPageActivity closeAccountWebPageActivity = (CloseAccountWebPageActivity) this.target;
                ActivityFsCloseAccountWebPageBinding activityFsCloseAccountWebPageBinding = closeAccountWebPageActivity.binding;
                if (activityFsCloseAccountWebPageBinding == null) {
                    activityFsCloseAccountWebPageBinding = null;
                }
                // The button's current label is sent as the tracked text, so the event records
                // whatever the button shows at click time.
                String text = activityFsCloseAccountWebPageBinding.agreeButton.getText().toString();
                String source = closeAccountWebPageActivity.source;
                // A null source and a null product name are both replaced by empty strings before
                // tracking.
                if (source == null) {
                    source = "";
                }
                String productName = closeAccountWebPageActivity.productName;
                FinanceSensorPointMethod.trackAppClick_3869(text, source, productName != null ? productName : "");
                // The check result is handled by a CheckCloseAccountCallback bound to the same
                // activity.
                FinancialStageFacade.instance.checkCloseAccount(new CheckCloseAccountCallback(closeAccountWebPageActivity));
                break;
            case 1:
                int dialogFlag = PrePaymentTipDialog.DEFAULT_FLAG;
                ((PrePaymentTipDialog) this.target).dismiss();
                break;
            default:
                int classInit = MerchantApplySuccessActivity.CLASS_INIT;
                ScanDialogListener.trackEvent(8, "trade_common_click", "626", "799");
                ((MerchantApplySuccessActivity) this.target).handleBackPress();
                break;
        }
        // Runs after the break of every branch, so each click is reported to the auto-track helper
        // once.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
