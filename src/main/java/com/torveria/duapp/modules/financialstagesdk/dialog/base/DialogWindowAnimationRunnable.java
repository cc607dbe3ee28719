/*
 * Runnable that, when run, sets the held dialog's window animations back to the value stored in
 * its savedWindowAnimations field.
 */
package com.torveria.duapp.modules.financialstagesdk.dialog.base;

public final class DialogWindowAnimationRunnable implements Runnable {
    public final FsBaseAppCompatDialog dialog;

    public DialogWindowAnimationRunnable(FsBaseAppCompatDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        int defaultState = FsBaseAppCompatDialog.DEFAULT_STATE;
        FsBaseAppCompatDialog dialog = this.dialog;
        dialog.getWindow().setWindowAnimations(dialog.savedWindowAnimations);
    }
}
