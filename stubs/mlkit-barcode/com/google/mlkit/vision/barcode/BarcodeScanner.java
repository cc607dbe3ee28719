// Stand-in for the ML Kit barcode scanner that the app bundles (com.google.mlkit): decoding is handed
// on to ZXing (com.google.zxing:core). Called members only, under the names the app's callers use.
package com.google.mlkit.vision.barcode;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.interfaces.Detector;

import java.util.List;

public interface BarcodeScanner extends Detector<List<Barcode>> {
}
