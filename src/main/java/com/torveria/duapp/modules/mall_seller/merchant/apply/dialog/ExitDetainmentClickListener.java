/*
 * Click handler for the exit button of the merchant apply exit-retention dialog. It runs the
 * dialog's exit callback when one is set, tracks the click with the button text and the current
 * step's page title, then dismisses the dialog.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.dialog;

import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.helper.ViewHelper;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExitDetainmentClickListener implements View.OnClickListener {
    public final MerchantApplyExitDetainmentDialog dialog;

    public ExitDetainmentClickListener(MerchantApplyExitDetainmentDialog merchantApplyExitDetainmentDialog) {
        this.dialog = merchantApplyExitDetainmentDialog;
    }

    @Override
    public final void onClick(View view) {
        MerchantApplyExitDetainmentDialog dialog = this.dialog;
        Function0<Unit> onExitCallback = dialog.onExitCallback;
        if (onExitCallback != null) {
            onExitCallback.invoke();
        }
        // The clicked view must be a TextView, because its text becomes the button_title value.
        String buttonTitle = ((TextView) view).getText().toString();
        // currentStep values 1, 2 and 3 each map to their own title. Any other value, such as 0 or
        // 4, falls through to the last title.
        int pageType = dialog.currentStep;
        SensorTracker.track("trade_common_click", "937", "2075",
                ViewHelper.createArrayMap(8, "button_title", buttonTitle, "page_title",
                pageType == 1 ? "\u5b9e\u540d\u8ba4\u8bc1"
                : pageType == 2 ? "\u9009\u62e9\u670d\u52a1" : pageType == 3 ? "\u586b\u5199\u5730\u5740" : "\u786e\u8ba4\u534f\u8bae"));
        dialog.dismissAllowingStateLoss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
