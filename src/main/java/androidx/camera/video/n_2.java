/*
 * Runnable with three actions chosen by an int code. Code 0 passes an encoder to Recorder.b. Code
 * 1 focuses a dialog's price input, shows the keyboard for it and moves the cursor to the end of
 * its text. Any other code reports a download's progress as 100, with its total byte count given
 * for both byte arguments.
 */
package androidx.camera.video;

import androidx.camera.video.internal.encoder.Encoder;

import com.torveria.duapp.modules.seller_order.module.databinding.DialogAppointInsuranceBinding;
import com.torveria.duapp.modules.seller_order.module.delivery.dialog.AppointInsuranceDialog;

import app.download2.DownloadProgressState;
import app.display.KeyboardUtils;

public final class n_2 implements Runnable {
    public final int b;
    public final Object c;

    public n_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                Recorder.b((Encoder) this.c);
                return;
            case 1:
                AppointInsuranceDialog dialog = (AppointInsuranceDialog) this.c;
                DialogAppointInsuranceBinding dialogAppointInsuranceBinding = dialog.binding;
                if (dialogAppointInsuranceBinding == null) {
                    dialogAppointInsuranceBinding = null;
                }
                // Focus comes first, then the keyboard, then the selection, so the user types
                // after the existing price rather than before it.
                dialogAppointInsuranceBinding.etInputPrice.requestFocus();
                DialogAppointInsuranceBinding dialogAppointInsuranceBinding2 = dialog.binding;
                if (dialogAppointInsuranceBinding2 == null) {
                    dialogAppointInsuranceBinding2 = null;
                }
                // The keyboard is shown for the focused input, with the dialog's activity passed
                // alongside it.
                KeyboardUtils.showKeyboard(dialogAppointInsuranceBinding2.etInputPrice, dialog.getActivity());
                DialogAppointInsuranceBinding dialogAppointInsuranceBinding3 = dialog.binding;
                (dialogAppointInsuranceBinding3 == null ? null : dialogAppointInsuranceBinding3).etInputPrice.setSelection((dialogAppointInsuranceBinding3 != null ? dialogAppointInsuranceBinding3 : null).etInputPrice.getText().length());
                return;
            default:
                DownloadProgressState downloadProgressState = (DownloadProgressState) this.c;
                long totalBytes = downloadProgressState.totalBytes;
                // Giving totalBytes for both byte arguments, together with 100, reports the
                // download as fully transferred.
                downloadProgressState.listener.onProgress(100, totalBytes, totalBytes);
                return;
        }
    }
}
