package androidx.camera.view;

import com.mylhyl.zxing.scanner.OuterScannerView;
import com.torveria.duapp.common.ui.qrcode.BaseScanCodeActivity;

/**
 * The scan screen's callback on its scanner view: OuterScannerView reads the screen from b when
 * scanning starts, to show the hint and note the start time.
 */
public final class e implements OuterScannerView.ScanCallback {
    public final BaseScanCodeActivity b;

    public e(BaseScanCodeActivity activity) {
        this.b = activity;
    }
}
