/*
 * Dialog listener that calls onCancel on the wrapped PayEvneLorListener whenever invoked, ignoring
 * the dialog fragment; it behaves the same as EvneLorCancelClickListener.
 */
package com.torveria.duapp.modules.pay.ccv2.helper;

import androidx.fragment.app.DialogFragment;

import com.torveria.duapp.common.dialog.DuCommonDialog;

import org.jetbrains.annotations.NotNull;

public final class EvneLorCancelDismissListener implements DuCommonDialog.DialogListener {
    public final EvneLorActionListener listener;

    public EvneLorCancelDismissListener(PayEvneLorListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(@NotNull DialogFragment dialogFragment) {
        this.listener.onCancel();
    }
}
