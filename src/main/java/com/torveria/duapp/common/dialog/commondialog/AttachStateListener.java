package com.torveria.duapp.common.dialog.commondialog;

import android.app.Dialog;
import android.content.Context;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.Nullable;

/**
 * A Dialog that holds its cancel, dismiss and show listeners only weakly, so it does not keep them
 * alive.
 */
public final class AttachStateListener extends Dialog {
    public AttachStateListener(Context context, int themeResId) {
        super(context, themeResId);
    }


    /**
     * Sets a listener to be called when the dialog is canceled.
     *
     * This will only be invoked when the dialog is canceled, if the creator
     * needs to know when it is dismissed in general, use
     * {@link #setOnDismissListener}.
     *
     * @param listener The {@link OnCancelListener} to use.
     */
    @Override
    public final void setOnCancelListener(@Nullable final OnCancelListener listener) {
        // The caller must keep its own strong reference. Once the listener is collected, cancel
        // events are silently dropped.
        ExposureStates listenerWrapper = new ExposureStates();
        listenerWrapper.listenerRef = new WeakReference<>(listener);
        super.setOnCancelListener(listenerWrapper);
    }

    /**
     * Sets a listener to be called when the dialog is dismissed.
     *
     * @param listener The {@link OnDismissListener} to use.
     */
    @Override
    public final void setOnDismissListener(@Nullable final OnDismissListener listener) {
        // Same weak wrapping for dismiss. A null listener gives a wrapper that ignores every
        // event.
        ClosureJoinPoint listenerWrapper = new ClosureJoinPoint();
        listenerWrapper.listenerRef = new WeakReference<>(listener);
        super.setOnDismissListener(listenerWrapper);
    }

    /**
     * Sets a listener to be called when the dialog is shown.
     *
     * @param listener The {@link OnShowListener} to use.
     */
    @Override
    public final void setOnShowListener(@Nullable final OnShowListener listener) {
        DepositNavigator listenerWrapper = new DepositNavigator();
        listenerWrapper.listenerRef = new WeakReference<>(listener);
        super.setOnShowListener(listenerWrapper);
    }

}
