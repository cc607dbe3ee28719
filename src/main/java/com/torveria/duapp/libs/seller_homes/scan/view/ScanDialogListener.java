/*
 * Dialog button callback that only dismisses the dialog it belongs to, plus a static helper that
 * sends a sensor track event with an empty property map.
 */
package com.torveria.duapp.libs.seller_homes.scan.view;

import android.util.ArrayMap;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;

public final class ScanDialogListener implements MaterialDialog.SingleButtonCallback {
    public static void trackEvent(int i, String str, String str2, String str3) {
        // i sets only the initial capacity of the ArrayMap; the map that is sent holds no entries.
        SensorTracker.track(str, str2, str3, new ArrayMap(i));
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
    public void onClick(MaterialDialog dialog, DialogAction which) {
        int i = DuScanCodeFragmentImpl.DEFAULT_CODE;
        dialog.dismiss();
    }
}
