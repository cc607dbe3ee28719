/*
 * Runnable that dismisses the given biometric pay dialog first and only then invokes its result
 * callback with false, signalling that nothing was opened.
 */
package com.torveria.duapp.modules.pay.dialog;

public final class BiometricPayDismissTask implements Runnable {
    public final BiometricPayOpenDialog dialog;

    public BiometricPayDismissTask(BiometricPayOpenDialog biometricPayOpenDialog) {
        this.dialog = biometricPayOpenDialog;
    }

    @Override
    public final void run() {
        BiometricPayOpenDialog openDialog = this.dialog;
        openDialog.dismiss();
        openDialog.resultCallback.invoke(Boolean.FALSE);
    }
}
