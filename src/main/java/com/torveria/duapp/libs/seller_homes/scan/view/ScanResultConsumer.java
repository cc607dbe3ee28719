/*
 * Receives live camera analysis results from the ML Kit analyzer built in
 * ScanAnalysisInitListener. Non-empty barcode lists go to the fragment's parseScanResult with mode
 * 1, together with a ScanBitmapProvider that can fetch the preview frame when asked.
 */
package com.torveria.duapp.libs.seller_homes.scan.view;

import androidx.camera.mlkit.vision.MlKitAnalyzer;
import androidx.core.util.Consumer;

import com.google.mlkit.vision.barcode.internal.zzh;

import java.util.ArrayList;
import java.util.List;

public final class ScanResultConsumer implements Consumer {
    public final DuScanCodeFragmentImpl fragment;

    public ScanResultConsumer(DuScanCodeFragmentImpl duScanCodeFragmentImpl) {
        this.fragment = duScanCodeFragmentImpl;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        List list;
        MlKitAnalyzer.Result result = (MlKitAnalyzer.Result) obj;
        zzh scanner = this.fragment.barcodeScanner;
        // A missing scanner, a missing value or an empty list is dropped without any message,
        // unlike the bitmap path, which shows an error dialog for an empty list.
        if (!(scanner == null || (list = (List) result.getValue(scanner)) == null)) {
            if (true ^ list.isEmpty()) {
                this.fragment.parseScanResult(new ArrayList(list), 1, new ScanBitmapProvider(this.fragment));
            }
        }
    }
}
