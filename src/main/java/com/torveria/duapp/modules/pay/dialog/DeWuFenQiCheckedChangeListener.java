/*
 * Listens to the biometric switch on the DeWuFenQi verification-code dialog. Each toggle writes
 * the new state into the dialog's bioChecked field and then sends a switch-click analytics event
 * built from the dialog's tracking getters.
 */
package com.torveria.duapp.modules.pay.dialog;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.pay.ccv2.CcViewModel;

import sensor2.TradeSensorEvents;

public final class DeWuFenQiCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final DeWuFenQiBottomVerCodeDialog dialog;

    public DeWuFenQiCheckedChangeListener(DeWuFenQiBottomVerCodeDialog deWuFenQiBottomVerCodeDialog) {
        this.dialog = deWuFenQiBottomVerCodeDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DeWuFenQiBottomVerCodeDialog deWuFenQiBottomVerCodeDialog = this.dialog;
        // Stored boxed; each toggle overwrites the previous value, so the field always holds the
        // latest switch state.
        deWuFenQiBottomVerCodeDialog.bioChecked = Boolean.valueOf(isChecked);
        String payType = deWuFenQiBottomVerCodeDialog.getTrackPayType();
        String payTitle = deWuFenQiBottomVerCodeDialog.getTrackPayTitle();
        CcViewModel ccViewModel = deWuFenQiBottomVerCodeDialog.ccViewModel;
        // Cashier source becomes "" when either the view model or its source is null; the track
        // source name is passed for both of the last two arguments.
        String cashierSource = ccViewModel != null ? ccViewModel.getCashierSource() : null;
        TradeSensorEvents.trackSwitchClick("生物支付", "收银台", payType, payTitle, cashierSource == null ? "" : cashierSource,
                deWuFenQiBottomVerCodeDialog.getTrackOrderNo(), deWuFenQiBottomVerCodeDialog.getTrackSourceName(),
                deWuFenQiBottomVerCodeDialog.getTrackSourceName());
        // The automatic click hook runs after the custom event.
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }
}
