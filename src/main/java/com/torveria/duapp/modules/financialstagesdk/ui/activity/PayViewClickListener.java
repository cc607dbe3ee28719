/*
 * Click listener shared by two views and chosen by kind. Kind 0 treats the target as a
 * RepaymentActivity and triggers its back handling. Any other kind treats the target as an
 * SCJWPayView, marks its view model as a small cashier and opens the scene dialog from the
 * enclosing activity. Every branch reports the click to the Sensors Data helper as its last step.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.pay.ccv2.helper.SceneCodeHelper;
import com.torveria.duapp.modules.pay.small.view.SCBasePayView;
import com.torveria.duapp.modules.pay.small.view.SCJWPayView;

public final class PayViewClickListener implements View.OnClickListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public PayViewClickListener(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        KeyEvent.Callback target = this.target;
        switch (this.kind) {
            case 0:
                {
                    ((RepaymentActivity) target).onBackPressed();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            default:
                {
                    SCBasePayView payView = (SCJWPayView) target;
                    // The flag is set before the activity lookup, so it stays set even when no
                    // AppCompatActivity is found and no dialog opens.
                    payView.getMViewModel().setSmallCashier(true);
                    AppCompatActivity activity = payView.findAppCompatActivity();
                    if (activity == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    } else {
                        SceneCodeHelper.launchSceneDialog(activity, payView.getMViewModel(), false);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                    return;
                }
        }
    }
}
