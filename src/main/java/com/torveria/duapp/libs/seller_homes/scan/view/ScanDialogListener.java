package com.torveria.duapp.libs.seller_homes.scan.view;

import android.util.ArrayMap;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;

public final class ScanDialogListener implements MaterialDialog.c_2 {
    /**
     * i is only the initial capacity of the empty map sent as properties.
     */
    public static void trackEvent(int i, String str, String str2, String str3) {
        SensorTracker.track(str, str2, str3, new ArrayMap(i));
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.c_2
    public void b(MaterialDialog dialog) {
        int i = DuScanCodeFragmentImpl.DEFAULT_CODE;
        dialog.dismiss();
    }
}
