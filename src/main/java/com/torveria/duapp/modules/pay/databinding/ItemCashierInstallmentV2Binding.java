/*
 * Binds the item_cashier_installment_v2 layout onto a ConstraintLayout root. inflate inflates it
 * without attaching, adds it to a parent on request, and calls bind. bind finds eight children in
 * turn, raises a NullPointerException naming the first absent id, and passes the views to the
 * constructor. Generic fields such as linearContainer and textPrimary sit beside layout-named ones
 * such as llInstallmentContainer and tvTitle, each looked up under its own id.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class ItemCashierInstallmentV2Binding implements ViewBinding {
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvFeeDesc;
    /**
     * Held as a plain View, while linearContainer is a LinearLayout; the two come from different
     * ids.
     */
    @NonNull
    public final android.view.View llInstallmentContainer;
    @NonNull
    public final android.widget.TextView freeText;
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeTextView shapeText;

    /**
     * Typed LinearLayout, so bind throws ClassCastException if the view under linearContainer is
     * another class.
     */
    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final TextView textPrimary;

    @NonNull
    public final TextView textSecondary;

    /**
     * Stores rootView, the four generic views and the four layout-named ones as given. Nothing
     * here checks them, so only bind guarantees they are present.
     */
    public ItemCashierInstallmentV2Binding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeTextView shapeText, @NonNull LinearLayout linearContainer,
            @NonNull TextView textPrimary, @NonNull TextView textSecondary, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.TextView tvFeeDesc, @NonNull android.view.View llInstallmentContainer, @NonNull android.widget.TextView freeText) {
        this.tvTitle = tvTitle;
        this.tvFeeDesc = tvFeeDesc;
        this.llInstallmentContainer = llInstallmentContainer;
        this.freeText = freeText;
        this.rootView = rootView;
        this.shapeText = shapeText;
        this.linearContainer = linearContainer;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCashierInstallmentV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so the root is added to parent only by the explicit
     * addView, which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static ItemCashierInstallmentV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cashier_installment_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups stop at the first absent id: without textSecondary, the message names it and tvTitle
     * onward are never searched. Matching covers the root's descendants only.
     */
    @NonNull
    public static ItemCashierInstallmentV2Binding bind(@NonNull View rootView) {
        ShapeTextView shapeText = ViewBindings.findChildViewById(rootView, R.id.shapeText);
        if (shapeText == null) throw new NullPointerException("Missing required view with ID: shapeText");
        LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, R.id.linearContainer);
        if (linearContainer == null) throw new NullPointerException("Missing required view with ID: linearContainer");
        TextView textPrimary = ViewBindings.findChildViewById(rootView, R.id.textPrimary);
        if (textPrimary == null) throw new NullPointerException("Missing required view with ID: textPrimary");
        TextView textSecondary = ViewBindings.findChildViewById(rootView, R.id.textSecondary);
        if (textSecondary == null) throw new NullPointerException("Missing required view with ID: textSecondary");
        android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        android.widget.TextView tvFeeDesc = ViewBindings.findChildViewById(rootView, R.id.tvFeeDesc);
        if (tvFeeDesc == null) throw new NullPointerException("Missing required view with ID: tvFeeDesc");
        android.view.View llInstallmentContainer = ViewBindings.findChildViewById(rootView, R.id.llInstallmentContainer);
        if (llInstallmentContainer == null) throw new NullPointerException("Missing required view with ID: llInstallmentContainer");
        android.widget.TextView freeText = ViewBindings.findChildViewById(rootView, R.id.freeText);
        if (freeText == null) throw new NullPointerException("Missing required view with ID: freeText");
        // The cast to ConstraintLayout runs only after all eight lookups succeed.
        return new ItemCashierInstallmentV2Binding((ConstraintLayout) rootView, shapeText, linearContainer, textPrimary, textSecondary, tvTitle, tvFeeDesc, llInstallmentContainer, freeText);
    }
}
