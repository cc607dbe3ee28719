/*
 * A scanner view that, on the first a() call after a callback has been set, shows the scan
 * activity's description, marks the activity ready and records the start time, then drops the
 * callback.
 */
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.util.AttributeSet;

import com.torveria.duapp.common.ui.qrcode.BaseScanCodeActivity;
import com.torveria.duapp.common.ui.qrcode.ScanReadyCallback;

public class OuterScannerView extends ScannerView {
    public ScanCallback callback;

    /**
     * Field initializers run after the superclass constructor returns, so this lookup finds the
     * child only if that constructor has already added it.
     */
    public final CameraSurfaceView surfaceView = (CameraSurfaceView) findViewById(android.R.id.list);

    public OuterScannerView(Context context) {
        super(context);
    }
    public OuterScannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public OuterScannerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public final void a() {
        super.a();
        ScanCallback callback = this.callback;
        if (callback != null) {
            // the callback is implemented by the scan activity's handler
            BaseScanCodeActivity activity = ((ScanReadyCallback) callback).activity;
            activity.descriptionView.setVisibility(0);
            activity.isScanReady = true;
            activity.startTime = System.currentTimeMillis();
            // Clearing the callback makes later a() calls skip this block, so the start time is
            // recorded once for each callback assigned.
            this.callback = null;
        }
    }

    public interface ScanCallback {
    }
}
