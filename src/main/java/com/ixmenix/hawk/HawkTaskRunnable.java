/*
 * Performs one of two deferred tasks chosen by the type code. Type 0 reapplies a dialog's stored
 * window animations, and any other value marks image drawable options as applied and binds them to
 * their view inside a trace section.
 */
package com.ixmenix.hawk;

import android.view.Window;

import androidx.core.os.TraceCompat;

import com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions;

import java.util.HashMap;

public final class HawkTaskRunnable implements Runnable {
    public final Object target;
    public final int type;

    public HawkTaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object target = this.target;
        // The target must match its type, or the cast throws ClassCastException.
        switch (this.type) {
            default:
                TraceCompat.beginSection("DuImageOptions#asyncApply");
                Boolean applied = Boolean.TRUE;
                DuDrawableOptions options = (DuDrawableOptions) target;
                // extras is created on demand so the is_applied flag has a map to go into before
                // bindView runs.
                if (options.extras == null) {
                    options.extras = new HashMap<>();
                }
                HashMap<String, Object> extras = options.extras;
                if (extras != null) {
                    extras.put("is_applied", applied);
                }
                options.bindView();
                TraceCompat.endSection();
                return;
            case 0:
                HawkBaseDialog.HawkBaseCompatDialog dialog = (HawkBaseDialog.HawkBaseCompatDialog) target;
                Window window = dialog.getWindow();
                // With no window yet, case 0 does nothing.
                if (window != null) {
                    window.setWindowAnimations(dialog.windowAnimations);
                    return;
                }
                return;
        }
    }
}
