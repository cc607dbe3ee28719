/*
 * Confirm-button handler for the contact dialog: it stores the accepted flag, runs the supplied
 * callback, then reports the click to Sensors Data auto-tracking.
 */
package com.torveria.duapp.modules.financialstagesdk.utils;

import android.content.DialogInterface;

import com.torveria.duapp.common.utils.MmkvUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function0;

public final class ContactDialogClickListener implements DialogInterface.OnClickListener {

    public final Function0 onConfirm;

    public ContactDialogClickListener(Function0 function0) {
        this.onConfirm = function0;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Function0 function0 = this.onConfirm;
        // Storing true under contactCheckShowDialog lets ContactUtils.requestContactDialog skip
        // the dialog and call the callback directly on later calls.
        MmkvUtils.put(true, "contactCheckShowDialog", null);
        function0.invoke();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
