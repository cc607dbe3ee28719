// Stand-in for the ML Kit barcode scanner that the app bundles (com.google.mlkit): decoding is handed
// on to ZXing (com.google.zxing:core). Called members only, under the names the app's callers use.
package com.google.mlkit.vision.barcode.internal;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tasks.TaskCompletionSource;
import tasks.TaskImpl;

/** The barcode scanner: each e(bitmap) decodes every barcode of the wanted formats on its own thread. */
public final class zzh implements BarcodeScanner {
    private final int formats;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** formats is a bit set of Barcode.FORMAT_*; 0 (FORMAT_ALL_FORMATS) takes every format. */
    public zzh(int formats) {
        this.formats = formats;
    }

    @Override
    public TaskImpl<List<Barcode>> e(Bitmap bitmap) {
        TaskCompletionSource<List<Barcode>> source = new TaskCompletionSource<>();
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            executor.execute(() -> {
                try {
                    source.setResult(decode(pixels, width, height));
                } catch (Exception e) {
                    source.setException(e);
                }
            });
        } catch (Exception e) {
            source.setException(e);
        }
        return source.task;
    }

    private List<Barcode> decode(int[] pixels, int width, int height) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, wantedFormats());
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Result[] results;
        try {
            results = new GenericMultipleBarcodeReader(reader).decodeMultiple(image, hints);
        } catch (NotFoundException e) {
            return Collections.emptyList();
        }
        List<Barcode> barcodes = new ArrayList<>(results.length);
        for (Result result : results) {
            barcodes.add(toBarcode(result));
        }
        return barcodes;
    }

    private Set<BarcodeFormat> wantedFormats() {
        Set<BarcodeFormat> set = EnumSet.noneOf(BarcodeFormat.class);
        for (BarcodeFormat format : BarcodeFormat.values()) {
            int bit = formatBit(format);
            if (bit != Barcode.FORMAT_UNKNOWN && (formats == Barcode.FORMAT_ALL_FORMATS || (formats & bit) != 0)) {
                set.add(format);
            }
        }
        return set;
    }

    private static Barcode toBarcode(Result result) {
        ResultPoint[] points = result.getResultPoints();
        Rect box = null;
        Point[] corners = null;
        if (points != null && points.length > 0) {
            corners = new Point[points.length];
            float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
            for (int i = 0; i < points.length; i++) {
                ResultPoint p = points[i];
                corners[i] = new Point((int) p.getX(), (int) p.getY());
                left = Math.min(left, p.getX());
                top = Math.min(top, p.getY());
                right = Math.max(right, p.getX());
                bottom = Math.max(bottom, p.getY());
            }
            box = new Rect((int) left, (int) top, (int) Math.ceil(right), (int) Math.ceil(bottom));
        }
        return new Barcode(formatBit(result.getBarcodeFormat()), result.getText(), box, corners);
    }

    private static int formatBit(BarcodeFormat format) {
        switch (format) {
            case CODE_128: return Barcode.FORMAT_CODE_128;
            case CODE_39: return Barcode.FORMAT_CODE_39;
            case CODE_93: return Barcode.FORMAT_CODE_93;
            case CODABAR: return Barcode.FORMAT_CODABAR;
            case DATA_MATRIX: return Barcode.FORMAT_DATA_MATRIX;
            case EAN_13: return Barcode.FORMAT_EAN_13;
            case EAN_8: return Barcode.FORMAT_EAN_8;
            case ITF: return Barcode.FORMAT_ITF;
            case QR_CODE: return Barcode.FORMAT_QR_CODE;
            case UPC_A: return Barcode.FORMAT_UPC_A;
            case UPC_E: return Barcode.FORMAT_UPC_E;
            case PDF_417: return Barcode.FORMAT_PDF417;
            case AZTEC: return Barcode.FORMAT_AZTEC;
            default: return Barcode.FORMAT_UNKNOWN;
        }
    }

    @Override
    public void close() {
        executor.shutdown();
    }
}
