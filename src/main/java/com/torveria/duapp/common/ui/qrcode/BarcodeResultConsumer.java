/*
 * Receives one ML Kit bitmap analysis result, reads the barcodes found by the scanner held in the
 * shared ScanState, and passes the first barcode's raw text to the scan callback, or null when the
 * list is empty. The bitmap given to the constructor is recycled on every exit path, including
 * when an exception or error is thrown. The caller therefore hands ownership of that bitmap to
 * this consumer and must not use it after accept runs.
 */
package com.torveria.duapp.common.ui.qrcode;

import android.graphics.Bitmap;

import androidx.camera.mlkit.vision.MlKitBitmapAnalyzer;
import androidx.core.util.Consumer;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.internal.zzh;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BarcodeResultConsumer implements Consumer<MlKitBitmapAnalyzer.Result> {

    public final Bitmap bitmap;
    public final ScanState scanState;
    /**
     * Typed as the ScanCallback interface, but accept casts it back to ScanResultCallback, which
     * is the only type the constructor accepts.
     */
    public final ScanState.ScanCallback callback;

    public BarcodeResultConsumer(ScanState scanState, ScanResultCallback scanResultCallback, Bitmap bitmap) {
        this.scanState = scanState;
        this.callback = scanResultCallback;
        this.bitmap = bitmap;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(MlKitBitmapAnalyzer.Result analyzerResult) {
        MlKitBitmapAnalyzer.Result result = analyzerResult;
        ScanState scanState = this.scanState;
        ScanState.ScanCallback scanCallback = this.callback;
        Bitmap bitmap = this.bitmap;
        try {
            // Without a result or a scanner nothing is reported; the bitmap is only released.
            if (result != null) {
                zzh barcodeScanner = scanState.barcodeScanner;
                // Results are keyed by detector, so if the scanner in ScanState has been set to
                // null, value stays null and no callback fires at all.
                List<Barcode> value = barcodeScanner != null ? result.getValue(barcodeScanner) : null;
                if (value != null) {
                    if (value.isEmpty()) {
                        ((ScanResultCallback) scanCallback).onScanResult(null);
                    } else {
                        // With a non-empty list, index 0 is the first barcode; a barcode whose raw
                        // value is null is reported as null, the same as an empty result.
                        Barcode barcode = CollectionsKt.getOrNull(value, 0);
                        ((ScanResultCallback) scanCallback).onScanResult(barcode != null ? barcode.getRawValue() : null);
                    }
                }
            }
            if (bitmap != null) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            // Analysis errors are swallowed; the bitmap is still released.
            if (bitmap != null) {
                bitmap.recycle();
            }
        } catch (Throwable th) {
            // Errors that are not Exceptions still release the bitmap first and are then rethrown.
            if (bitmap != null) {
                bitmap.recycle();
            }
            throw th;
        }
    }
}
