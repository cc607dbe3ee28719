/*
 * Holds a reference to the scan activity; initView2 registers an instance on the scanner view.
 */
package com.torveria.duapp.common.ui.qrcode;

public final class ScannerCallback {
    public final BaseScanCodeActivity activity;

    public ScannerCallback(BaseScanCodeActivity baseScanCodeActivity) {
        this.activity = baseScanCodeActivity;
    }
}
