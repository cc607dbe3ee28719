package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the multi-item transfer block. All six views are required at construction.
 */
public final class LayoutDepositTransferMultiBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatTextView leftText;
    @NonNull
    public final AppCompatTextView rightText;

    /**
     * leftText and rightText are both AppCompatTextView, so argument order alone decides which
     * side each one lands on.
     */
    public LayoutDepositTransferMultiBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider, @NonNull RecyclerView recyclerView, @NonNull TextView titleText, @NonNull AppCompatTextView leftText, @NonNull AppCompatTextView rightText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    /**
     * Returns rootLayout, not the RecyclerView inside it.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static LayoutDepositTransferMultiBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutDepositTransferMultiBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_deposit_transfer_multi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutDepositTransferMultiBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (dividerView == null) throw new NullPointerException("Missing required view with ID: divider");
        android.view.View recyclerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerViewView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        android.view.View leftTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.leftText);
        if (leftTextView == null) throw new NullPointerException("Missing required view with ID: leftText");
        android.view.View rightTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rightText);
        if (rightTextView == null) throw new NullPointerException("Missing required view with ID: rightText");
        return new LayoutDepositTransferMultiBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.view.View) dividerView, (androidx.recyclerview.widget.RecyclerView) recyclerViewView, (android.widget.TextView) titleTextView, (androidx.appcompat.widget.AppCompatTextView) leftTextView, (androidx.appcompat.widget.AppCompatTextView) rightTextView);
    }
}
