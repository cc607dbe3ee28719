package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the owner status root and its label and value text views. There is no inflate or bind
 * factory, so callers build it from views they already found.
 */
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

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static LayoutDepositAdjustOwnerStatusBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutDepositAdjustOwnerStatusBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_deposit_adjust_owner_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutDepositAdjustOwnerStatusBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View ownerStatusLabelView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ownerStatusLabel);
        if (ownerStatusLabelView == null) throw new NullPointerException("Missing required view with ID: ownerStatusLabel");
        android.view.View ownerStatusValueView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ownerStatusValue);
        if (ownerStatusValueView == null) throw new NullPointerException("Missing required view with ID: ownerStatusValue");
        return new LayoutDepositAdjustOwnerStatusBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.widget.TextView) ownerStatusLabelView, (android.widget.TextView) ownerStatusValueView);
    }
}
