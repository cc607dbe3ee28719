/*
 * A Runnable whose action code picks one of three jobs on its single target. It either passes a
 * completer to DefaultSurfaceProcessor.e, collapses a floating window capsule, or focuses a bottom
 * transaction dialog's password input and sets the dialog window's soft input mode.
 */
package androidx.camera.core.processing;

import android.app.Dialog;
import android.view.Window;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.torveria.duapp.common.dialog.databinding.DialogTransactionPwdBinding;
import com.torveria.duapp.common.widget.gridpasswordview.GridPasswordView;
import com.torveria.duapp.libs.seller_common.floating.FloatingWindowContainer;
import com.torveria.duapp.modules.du_mall_common.dialog.BottomTransactionPwdDialog;

public final class d_2 implements Runnable {
    public final int b;
    public final Object c;

    public d_2(Object target, int action) {
        this.b = action;
        this.c = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        GridPasswordView gridPasswordView;
        // Codes other than 0 and 1 fall to the default branch, which expects a
        // BottomTransactionPwdDialog.
        switch (this.b) {
            case 0:
                DefaultSurfaceProcessor.e((CallbackToFutureAdapter.Completer) this.c);
                return;
            case 1:
                FloatingWindowContainer floatingWindowContainer = (FloatingWindowContainer) this.c;
                // Collapses the capsule only while capsuleLayout's visibility is 0; otherwise the
                // run does nothing.
                if (floatingWindowContainer.capsuleLayout.getVisibility() == 0) {
                    floatingWindowContainer.collapseCapsule(false);
                    return;
                }
                return;
            default:
                BottomTransactionPwdDialog bottomTransactionPwdDialog = (BottomTransactionPwdDialog) this.c;
                // The binding is not null-checked, so it must be set before this runs. Only
                // passwordView, the dialog and its window are checked.
                DialogTransactionPwdBinding dialogTransactionPwdBinding = bottomTransactionPwdDialog.binding;
                gridPasswordView = dialogTransactionPwdBinding.passwordView;
                if (gridPasswordView != null) {
                    gridPasswordView.requestInputFocus();
                }
                // Focus is still requested when the dialog or its window is missing; in that case
                // only the soft input mode change is skipped.
                Dialog dialog = bottomTransactionPwdDialog.getDialog();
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
