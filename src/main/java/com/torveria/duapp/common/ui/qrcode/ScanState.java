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

    public interface ScanCallback {
    }
}
