/*
 * Dialog button listener that only reports the click to Sensors Data auto-tracking; ContactUtils
 * uses it for the contact dialog's cancel button.
 */
package com.torveria.duapp.modules.financialstagesdk.utils;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class DialogTrackClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
