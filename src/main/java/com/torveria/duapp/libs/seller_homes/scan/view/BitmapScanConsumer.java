/*
 * Routes the barcode analysis of one still bitmap into the scan fragment. Codes that are found go
 * to parseScanResult with mode 2, where the live camera path in ScanResultConsumer passes 1, and
 * the bitmap is wrapped in a BitmapHolder. An empty code list shows an error dialog instead. A
 * null result, a missing scanner, a missing value for that scanner or any exception skips both
 * outcomes.
 */
package com.torveria.duapp.libs.seller_homes.scan.view;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.camera.mlkit.vision.MlKitBitmapAnalyzer;
import androidx.core.util.Consumer;

import com.google.mlkit.vision.barcode.internal.zzh;

import java.util.ArrayList;
import java.util.List;

public final class BitmapScanConsumer implements Consumer<MlKitBitmapAnalyzer.Result> {
    public final DuScanCodeFragmentImpl fragment;
    public final Bitmap bitmap;

    public BitmapScanConsumer(DuScanCodeFragmentImpl duScanCodeFragmentImpl, Bitmap bitmap) {
        this.fragment = duScanCodeFragmentImpl;
        this.bitmap = bitmap;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(MlKitBitmapAnalyzer.Result obj) {
        List list;
        String message;
        MlKitBitmapAnalyzer.Result result = (MlKitBitmapAnalyzer.Result) obj;
        int i = DuScanCodeFragmentImpl.DEFAULT_CODE;
        if (result != null) {
            try {
                zzh scanner = this.fragment.barcodeScanner;
                // The result is read using the fragment's own scanner, so nothing is parsed until
                // that scanner exists.
                if (!(scanner == null || (list = (List) result.getValue(scanner)) == null)) {
                    if (!list.isEmpty()) {
                        // The list is copied into a new ArrayList before it is handed to
                        // parseScanResult.
                        this.fragment.parseScanResult(new ArrayList(list), 2, new BitmapHolder(this.bitmap));
                        return;
                    }
                    DuScanCodeFragmentImpl duScanCodeFragmentImpl = this.fragment;
                    Context context = duScanCodeFragmentImpl.getContext();
                    if (context != null) {
                        // When the fragment has no context, the message is empty and the dialog
                        // still appears.
                        message = context.getString(2131755252);
                    } else {
                        message = null;
                    }
                    if (message == null) {
                        message = "";
                    }
                    duScanCodeFragmentImpl.showErrorDialog(message);
                }
            } catch (Exception unused) {
                // a failed scan of the picked image is ignored
            }
        }
    }
}
