/*
 * A Runnable whose action code either closes a SurfaceOutput or focuses a BottomVerCodeDialog's
 * password input and sets the dialog window's soft input mode.
 */
package androidx.camera.core.processing;

import android.app.Dialog;
import android.view.Window;

import androidx.camera.core.SurfaceOutput;

import com.torveria.duapp.common.dialog.databinding.DialogMallVerCodeBinding;
import com.torveria.duapp.common.widget.gridpasswordview.GridPasswordView;
import com.torveria.duapp.modules.du_mall_common.dialog.BottomVerCodeDialog;

public final class g_2 implements Runnable {
    public final int b;
    public final Object c;

    public g_2(Object target, int action) {
        this.b = action;
        this.c = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        GridPasswordView gridPasswordView;
        switch (this.b) {
            // Any code other than 0 expects a BottomVerCodeDialog instead.
            case 0:
                ((SurfaceOutput) this.c).close();
                return;
            default:
                BottomVerCodeDialog bottomVerCodeDialog = (BottomVerCodeDialog) this.c;
                // The binding is used without a null check, so it must be set before this runs.
                // passwordView, the dialog and its window are each checked, and a missing one
                // skips only its own step.
                DialogMallVerCodeBinding dialogMallVerCodeBinding = bottomVerCodeDialog.binding;
                gridPasswordView = dialogMallVerCodeBinding.passwordView;
                if (gridPasswordView != null) {
                    gridPasswordView.requestInputFocus();
                }
                Dialog dialog = bottomVerCodeDialog.getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setSoftInputMode(5);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
