/*
 * Forwards dismiss events to a listener held only through a WeakReference, so the dialog does not
 * keep that listener alive. AttachStateListener.setOnDismissListener installs it in place of the
 * caller's listener.
 */
package com.torveria.duapp.common.dialog.commondialog;

import android.content.DialogInterface;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClosureJoinPoint implements DialogInterface.OnDismissListener {

    @NotNull
    public WeakReference<DialogInterface.OnDismissListener> listenerRef;

    @Override
    public final void onDismiss(@Nullable DialogInterface dialog) {
        // listenerRef must be set before the dialog fires, because it is read without a null
        // check. A collected listener yields null, and the event is then dropped.
        final DialogInterface.OnDismissListener listener = this.listenerRef.get();
        if (listener != null) {
            listener.onDismiss(dialog);
        }
    }
}
