package com.torveria.duapp.common.ui.qrcode;

import com.mylhyl.zxing.scanner.OuterScannerView;

/**
 * The scan screen's callback on its scanner view: OuterScannerView reads the screen from activity
 * when scanning starts, to show the hint and note the start time.
 */
public final class ScanReadyCallback implements OuterScannerView.ScanCallback {
    public final BaseScanCodeActivity activity;

    public ScanReadyCallback(BaseScanCodeActivity activity) {
        this.activity = activity;
    }
}
