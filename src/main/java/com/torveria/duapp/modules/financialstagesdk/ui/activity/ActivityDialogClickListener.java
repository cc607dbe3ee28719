/*
 * Routes clicks from three unrelated screens through one listener. The kind value picks the
 * branch, and target is cast to the type that branch expects. Kind 0 backs out of the bank card
 * verify page. Kind 1 dismisses the forced-read agreement dialog. Any other kind runs the exit
 * handling of the merchant apply detainment dialog. Every branch ends by reporting the click to
 * the Sensors auto-track helper.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.helper.MapHelper;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBaseDialogFragment;
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsForceReadAgreementDialog;
import com.torveria.duapp.modules.mall_seller.merchant.apply.dialog.MerchantApplyExitDetainmentDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityDialogClickListener implements View.OnClickListener {
    // Selects which click handler runs for the target
    public final int kind;
    /**
     * Cast only inside onClick, so a target that does not match its kind fails with
     * ClassCastException at click time, not at construction.
     */
    public final Object target;

    public ActivityDialogClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                ((BankCardVerifyActivity) obj).onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 1: {
                FsBaseDialogFragment fragment = (FsForceReadAgreementDialog) obj;
                fragment.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                MerchantApplyExitDetainmentDialog dialog = (MerchantApplyExitDetainmentDialog) obj;
                // The exit callback is optional; when it is null, the click is still tracked and
                // the dialog still closes.
                Function0<Unit> onExitClick = dialog.onExitCallback;
                if (onExitClick != null) {
                    onExitClick.invoke();
                }
                // The clicked view must be a TextView, because its visible text becomes the
                // button_title property.
                String buttonTitle = ((TextView) view).getText().toString();
                int pageType = dialog.currentStep;
                // page_title comes from currentStep. Steps 1, 2 and 3 each pick their own title,
                // and any other value, for example 0 or 4, falls through to the last title.
                SensorTracker.track("trade_common_click", "937", "2075",
                        MapHelper.arrayMapOf(8, "button_title", buttonTitle, "page_title",
                        pageType == 1 ? "\u5b9e\u540d\u8ba4\u8bc1"
                        : pageType == 2 ? "\u9009\u62e9\u670d\u52a1"
                        : pageType == 3 ? "\u586b\u5199\u5730\u5740" : "\u786e\u8ba4\u534f\u8bae"));
                // The state-loss-tolerant dismiss lets the dialog close even after the host has
                // saved its instance state.
                dialog.dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
