/*
 * Forwards show events to a weakly held listener. AttachStateListener.setOnShowListener wraps the
 * caller's listener in it, so the dialog keeps no strong reference to that listener.
 */
package com.torveria.duapp.common.dialog.commondialog;

import android.content.DialogInterface;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DepositNavigator implements DialogInterface.OnShowListener {

    @NotNull
    public WeakReference<DialogInterface.OnShowListener> listenerRef;

    @Override
    public final void onShow(@Nullable DialogInterface dialog) {
        // A collected listener turns the show event into a no-op. listenerRef itself must be set
        // before the dialog shows.
        final DialogInterface.OnShowListener listener = this.listenerRef.get();
        if (listener != null) {
            listener.onShow(dialog);
        }
    }
}
