package com.torveria.duapp.common.ui.qrcode;

/**
 * Runs once the scan screen's permission requests have all been granted (kind 1): scanning is
 * resumed, now that the camera may be opened.
 */
public final class ScanResumeTask implements Runnable {
    public final Object target;
    public final int kind;

    public ScanResumeTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                ((BaseScanCodeActivity) this.target).scannerView.c();
                return;
            default:
                return;
        }
    }
}
