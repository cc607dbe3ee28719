package scanformat;

import com.google.zxing.BarcodeFormat;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The barcode formats a scan mode decodes (the scan screen's ScannerOptions.r): BASE_FORMATS are
 * the one-dimensional product and industrial codes, which "ONE_D_MODE" (barcode-only scanning)
 * takes; "QR_CODE_MODE" takes QR codes alone.
 */
public final class ScanFormats {
    public static final EnumSet<BarcodeFormat> BASE_FORMATS = EnumSet.of(
            BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
            BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
            BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR);

    public static final Map<String, Set<BarcodeFormat>> FORMATS_FOR_MODE = new HashMap<>();

    static {
        FORMATS_FOR_MODE.put("ONE_D_MODE", BASE_FORMATS);
        FORMATS_FOR_MODE.put("QR_CODE_MODE", EnumSet.of(BarcodeFormat.QR_CODE));
    }

    private ScanFormats() {
    }
}
