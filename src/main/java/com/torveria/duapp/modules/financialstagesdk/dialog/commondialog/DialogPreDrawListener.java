/*
 * Pre-draw hook that FsCommonDialog attaches to the message view, holding the controller and the
 * title. When the title is empty it looks up the host's resources through the weak reference and
 * discards them. It always returns true, so drawing is never cancelled.
 */
package com.torveria.duapp.modules.financialstagesdk.dialog.commondialog;

import android.text.TextUtils;
import android.view.ViewTreeObserver;

import java.lang.ref.Reference;

public final class DialogPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final FsCommonDialogController controller;
    public final String title;

    public DialogPreDrawListener(FsCommonDialogController controller, String title) {
        this.controller = controller;
        this.title = title;
    }

    @Override
    public final boolean onPreDraw() {
        FsCommonDialogController controller = this.controller;
        if (TextUtils.isEmpty(this.title)) {
            Reference<DialogHost> host = controller.host;
            if (host.get() != null && host.get().getContext() != null) {
                host.get().getContext().getResources();
            }
        }
        return true;
    }
}
