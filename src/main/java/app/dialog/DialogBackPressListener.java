/*
 * Back-press callback for CompatDialog's screen container; it dismisses the dialog only when its
 * cancelable flag is true and otherwise ignores the press.
 */
package app.dialog;

import com.torveria.duapp.common.utils.compatscreen.CompatScreenCallback;

public final class DialogBackPressListener implements CompatScreenCallback {
    public final CompatDialog dialog;

    public DialogBackPressListener(CompatDialog compatDialog) {
        this.dialog = compatDialog;
    }

    @Override
    public final void onClose() {
        if (this.dialog.cancelable) {
            this.dialog.dismiss();
        }
    }
}
