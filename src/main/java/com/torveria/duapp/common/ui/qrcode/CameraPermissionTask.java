/*
 * Runnable whose behaviour depends on kind. With kind 0, a dialog on the given scan activity asks
 * the user whether to go and turn on the camera permission. Any other kind runs a cleanup pass on
 * the given RealConnectionPool. The target's type must match the kind, or the cast fails.
 */
package com.torveria.duapp.common.ui.qrcode;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torveria.duapp.common.dialog.commondialog.NegativeButtonCallback;
import com.torveria.duapp.common.dialog.commondialog.PositiveButtonCallback;

import okhttp3.internal.connection.RealConnectionPool;

public final class CameraPermissionTask implements Runnable {
    public final int kind;
    public final Object target;

    public CameraPermissionTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                int i = BaseScanCodeActivity.NO_VALUE;
                BaseScanCodeActivity baseScanCodeActivity = (BaseScanCodeActivity) this.target;
                // The dialog offers a settings button and a cancel button. However it closes,
                // DialogDismissListener clears isPermissionRequested, so the next onResume asks
                // again.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(baseScanCodeActivity);
                builder.content((CharSequence) "去打开相机权限?");
                builder.positiveText("去设置");
                builder.negativeText("取消");
                builder.onNegative(new NegativeButtonCallback(baseScanCodeActivity));
                builder.onPositive(new PositiveButtonCallback(baseScanCodeActivity));
                builder.dismissListener(new DialogDismissListener(baseScanCodeActivity));
                builder.show();
                return;
            }
            default:
                // The connection pool's cleanup pass (evicts idle connections past their keep-alive).
                ((RealConnectionPool) this.target).cleanup(System.nanoTime());
                return;
        }
    }
}
