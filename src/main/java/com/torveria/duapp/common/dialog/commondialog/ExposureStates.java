/*
 * The cancel-event counterpart of ClosureJoinPoint: it relays onCancel to a listener held through
 * a WeakReference. AttachStateListener.setOnCancelListener sets it up.
 */
package com.torveria.duapp.common.dialog.commondialog;

import android.content.DialogInterface;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExposureStates implements DialogInterface.OnCancelListener {

    @NotNull
    public WeakReference<DialogInterface.OnCancelListener> listenerRef;

    @Override
    public final void onCancel(@Nullable DialogInterface dialog) {
        // If the referent has been collected, the cancel is ignored. The caller must therefore
        // keep its own strong reference for the listener to fire.
        final DialogInterface.OnCancelListener listener = this.listenerRef.get();
        if (listener != null) {
            listener.onCancel(dialog);
        }
    }
}
