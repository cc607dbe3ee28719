/*
 * Adapts a DuCommonDialog button click to onCancel on the wrapped listener, ignoring the dialog
 * fragment argument. The field is typed as the interface, though the constructor accepts only
 * PayEvneLorListener.
 */
package com.torveria.duapp.modules.pay.ccv2.helper;

import androidx.fragment.app.DialogFragment;

import com.torveria.duapp.common.dialog.DuCommonDialog;

import org.jetbrains.annotations.NotNull;

/**
 * Forwards the cancel click through PayEvneLorListener, so the click is also tracked.
 */
public final class EvneLorCancelClickListener implements DuCommonDialog.DialogListener {
    public final EvneLorActionListener listener;

    public EvneLorCancelClickListener(PayEvneLorListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(@NotNull DialogFragment dialogFragment) {
        this.listener.onCancel();
    }
}
