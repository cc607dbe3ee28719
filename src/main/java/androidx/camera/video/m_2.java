/*
 * Runnable selecting by int code. Code 0 passes the stored recorder to Recorder.m. Any other code
 * hides the soft keyboard for the price input of an insurance appointment dialog.
 */
package androidx.camera.video;

import com.torveria.duapp.modules.seller_order.module.databinding.DialogAppointInsuranceBinding;
import com.torveria.duapp.modules.seller_order.module.delivery.dialog.AppointInsuranceDialog;

import app.display.KeyboardUtils;

public final class m_2 implements Runnable {
    public final int b;
    public final Object c;

    public m_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final void run() {
        // The stored object must be a Recorder for code 0 and an AppointInsuranceDialog otherwise,
        // or the cast throws.
        switch (this.b) {
            case 0:
                Recorder.m((Recorder) this.c);
                return;
            default:
                AppointInsuranceDialog dialog = (AppointInsuranceDialog) this.c;
                DialogAppointInsuranceBinding dialogAppointInsuranceBinding = dialog.binding;
                if (dialogAppointInsuranceBinding == null) {
                    dialogAppointInsuranceBinding = null;
                }
                KeyboardUtils.hideKeyboard(dialogAppointInsuranceBinding.etInputPrice, dialog.getActivity());
                return;
        }
    }
}
