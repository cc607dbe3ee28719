/*
 * Receives the text decoded from an album image. An empty or null result shows a "no code found"
 * dialog and keeps the screen open; otherwise handleScanResult runs and isScanSuccess is set.
 * Either way, a click event with code "1" is tracked.
 */
package com.torveria.duapp.common.ui.qrcode;

import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

public final class ScanResultCallback implements ScanState.ScanCallback {
    public final BaseScanCodeActivity activity;

    public ScanResultCallback(BaseScanCodeActivity baseScanCodeActivity) {
        this.activity = baseScanCodeActivity;
    }

    @Override
    public final void onScanResult(String str) {
        int i = BaseScanCodeActivity.NO_VALUE;
        boolean isEmpty = TextUtils.isEmpty(str);
        BaseScanCodeActivity baseScanCodeActivity = this.activity;
        if (isEmpty) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(baseScanCodeActivity);
            builder.theme(Theme.LIGHT);
            builder.content((CharSequence) "照片中未发现二维码/条形码");
            builder.positiveText("好的");
            builder.onPositive(new DismissDialogCallback());
            builder.show();
        } else {
            // handleScanResult runs first, so the flag is set after any finish() it calls.
            baseScanCodeActivity.handleScanResult(str);
            baseScanCodeActivity.isScanSuccess.set(true);
        }
        BaseScanCodeActivity.trackScanClick("1");
    }
}
