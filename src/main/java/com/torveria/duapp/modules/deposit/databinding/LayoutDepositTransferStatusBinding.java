/*
 * Holds a label and a value text view under a ConstraintLayout root for a transfer status line;
 * the constructor stores the three views as given.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutDepositTransferStatusBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;

    public LayoutDepositTransferStatusBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView labelText, @NonNull TextView valueText) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    /**
     * Returns rootLayout, the constructor's first argument.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
