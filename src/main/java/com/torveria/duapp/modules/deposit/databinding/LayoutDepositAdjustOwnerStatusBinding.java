/*
 * Holds the root of an owner status row and its two text views, one for a label and one for a
 * value; it neither inflates nor looks up views, so it holds exactly what the constructor
 * receives.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutDepositAdjustOwnerStatusBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView ownerStatusLabel;
    @NonNull
    public final TextView ownerStatusValue;

    public LayoutDepositAdjustOwnerStatusBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView ownerStatusLabel, @NonNull TextView ownerStatusValue) {
        this.rootLayout = rootLayout;
        this.ownerStatusLabel = ownerStatusLabel;
        this.ownerStatusValue = ownerStatusValue;
    }

    /**
     * Returns rootLayout, the first constructor argument.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
