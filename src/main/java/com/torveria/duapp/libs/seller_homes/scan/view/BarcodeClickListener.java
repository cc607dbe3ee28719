/*
 * Click listener bound to one detected barcode: on click it passes that barcode to the cover
 * view's code-dot listener, then reports the click to Sensors analytics.
 */
package com.torveria.duapp.libs.seller_homes.scan.view;

import android.view.View;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class BarcodeClickListener implements View.OnClickListener {
    public final Barcode barcode;
    public final DuScanMultiScanCoverView view;

    public BarcodeClickListener(DuScanMultiScanCoverView view, Barcode barcode) {
        this.view = view;
        this.barcode = barcode;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so one set after this object was built still gets
        // the barcode; with none set, only tracking runs.
        DuScanMultiScanCoverView.OnCodeDotClickListener listener = this.view.codeDotClickListener;
        if (listener != null) {
            listener.onCodeDotClick(this.barcode);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
