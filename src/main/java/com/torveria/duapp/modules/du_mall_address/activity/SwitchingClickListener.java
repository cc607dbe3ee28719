/*
 * One click listener class serves three unrelated targets, chosen by the type given at
 * construction. Type 0 starts adding an address on AddressManageActivity, type 1 triggers back
 * navigation on AllPendingRepaymentBillActivity, and any other value forwards the click to a
 * CustomInputView's right-icon listener. Every branch then reports the click to the Sensors Data
 * auto-track helper.
 */
package com.torveria.duapp.modules.du_mall_address.activity;

import android.view.KeyEvent;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.AllPendingRepaymentBillActivity;
import com.torveria.duapp.modules.tcc.view.CustomInputView;

public final class SwitchingClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Cast in onClick to the class that matches type, so a mismatched pair throws
     * ClassCastException.
     */
    public final KeyEvent.Callback target;

    public SwitchingClickListener(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        KeyEvent.Callback callback = this.target;
        switch (type) {
            case 0:
                ((AddressManageActivity) callback).addNewAddress();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 1:
                ((AllPendingRepaymentBillActivity) callback).onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            default:
                View.OnClickListener listener = ((CustomInputView) callback).getRightIconClickListener();
                if (listener != null) {
                    listener.onClick(view);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
        }
    }
}
