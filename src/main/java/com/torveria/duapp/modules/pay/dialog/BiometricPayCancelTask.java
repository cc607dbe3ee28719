/*
 * Runs on demand to close the given biometric pay dialog and then report false through the
 * dialog's result callback, so the caller hears it ended unopened.
 */
package com.torveria.duapp.modules.pay.dialog;

public final class BiometricPayCancelTask implements Runnable {
    public final BiometricPayOpenDialog dialog;

    public BiometricPayCancelTask(BiometricPayOpenDialog biometricPayOpenDialog) {
        this.dialog = biometricPayOpenDialog;
    }

    @Override
    public final void run() {
        BiometricPayOpenDialog openDialog = this.dialog;
        openDialog.dismiss();
        openDialog.resultCallback.invoke(Boolean.FALSE);
    }
}
