/*
 * Routes a view click to one of two actions picked by clickType, then reports the click to the
 * Sensors analytics auto-tracker.
 */
package com.torveria.duapp.common.extension;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.PrePaymentTipDialog;

import kotlin.jvm.functions.Function1;

public final class ActionClickListener implements View.OnClickListener {
    public final Object action;
    public final int clickType;

    public ActionClickListener(Object obj, int clickType) {
        this.clickType = clickType;
        this.action = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // For type 0, action is cast to Function1 and gets the clicked view. For any other value,
        // action is cast to PrePaymentTipDialog and dismissed. If action's real type does not
        // match clickType, the cast throws ClassCastException.
        switch (this.clickType) {
            case 0:
                ((Function1) this.action).invoke(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                int flag = PrePaymentTipDialog.DEFAULT_FLAG;
                ((PrePaymentTipDialog) this.action).dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
