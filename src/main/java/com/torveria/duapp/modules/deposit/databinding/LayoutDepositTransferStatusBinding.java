package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A label and value pair under a ConstraintLayout root.
 */
public final class LayoutDepositTransferStatusBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;

    /**
     * labelText and valueText are both TextView, so order alone decides which is which.
     */
    public LayoutDepositTransferStatusBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView labelText, @NonNull TextView valueText) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static LayoutDepositTransferStatusBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutDepositTransferStatusBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_deposit_transfer_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutDepositTransferStatusBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View labelTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.labelText);
        if (labelTextView == null) throw new NullPointerException("Missing required view with ID: labelText");
        android.view.View valueTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.valueText);
        if (valueTextView == null) throw new NullPointerException("Missing required view with ID: valueText");
        return new LayoutDepositTransferStatusBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.widget.TextView) labelTextView, (android.widget.TextView) valueTextView);
    }
}
