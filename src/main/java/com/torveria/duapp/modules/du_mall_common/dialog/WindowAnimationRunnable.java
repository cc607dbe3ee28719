/*
 * When run, restores a dialog's saved window animations; nothing happens if the dialog has no
 * window.
 */
package com.torveria.duapp.modules.du_mall_common.dialog;

import android.view.Window;

public final class WindowAnimationRunnable implements Runnable {
    public final MallBaseBottomSheetDialog.AnimatedWindowDialog dialog;

    public WindowAnimationRunnable(MallBaseBottomSheetDialog.AnimatedWindowDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        Window window = dialog.getWindow();
        if (window != null) {
            // savedWindowAnimations is read at run time, not when the runnable is made.
            window.setWindowAnimations(dialog.savedWindowAnimations);
        }
    }
}
