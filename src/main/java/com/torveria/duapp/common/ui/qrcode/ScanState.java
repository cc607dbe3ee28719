package com.torveria.duapp.common.ui.qrcode;

import com.google.mlkit.vision.barcode.internal.zzh;

import org.jetbrains.annotations.Nullable;

public final class ScanState {

    /**
     * Stays null until a scanner is assigned; BarcodeResultConsumer reports nothing while it is
     * null.
     */
    @Nullable
    public zzh barcodeScanner;

    /** Told the text decoded from a picked photo; null when none was found. */
    public interface ScanCallback {
        void onScanResult(@Nullable String result);
    }
}
