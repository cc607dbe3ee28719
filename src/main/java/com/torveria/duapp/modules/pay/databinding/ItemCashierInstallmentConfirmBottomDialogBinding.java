/*
 * Binds the item_cashier_installment_confirm_bottom_dialog layout around a ConstraintLayout root.
 * The inflate overloads inflate it detached, optionally add it to a parent, and call bind. bind
 * looks up seven children in order, throws a NullPointerException naming the first id it cannot
 * find, and builds the binding from them. getRoot returns the root that was bound.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class ItemCashierInstallmentConfirmBottomDialogBinding implements ViewBinding {
    /**
     * Held as a plain View, so code that needs it as a ViewGroup must cast it; bind checks only
     * that some view has this id.
     */
    @NonNull
    public final android.view.View llInstallmentContainer;
    @NonNull
    public final android.widget.TextView freeText;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeTextView shapeText;

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * A plain View from the dividerView id; no type beyond View is checked for it.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView textPrimary;

    /**
     * Parameters come as rootView, the four generic views, then llInstallmentContainer, freeText
     * and tvTitle. Assignments are unchecked, leaving presence checks to bind.
     */
    public ItemCashierInstallmentConfirmBottomDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeTextView shapeText, @NonNull FrameLayout frameContainer, @NonNull View dividerView,
            @NonNull TextView textPrimary, @NonNull android.view.View llInstallmentContainer, @NonNull android.widget.TextView freeText, @NonNull android.widget.TextView tvTitle) {
        this.llInstallmentContainer = llInstallmentContainer;
        this.freeText = freeText;
        this.tvTitle = tvTitle;
        this.rootView = rootView;
        this.shapeText = shapeText;
        this.frameContainer = frameContainer;
        this.dividerView = dividerView;
        this.textPrimary = textPrimary;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCashierInstallmentConfirmBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, this appends the root to parent, so parent must then be non-null.
     * The inflater call itself does not attach, because attachToRoot is false, which keeps the
     * root, not parent, as what bind receives.
     */
    @NonNull
    public static ItemCashierInstallmentConfirmBottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cashier_installment_confirm_bottom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in lookup order, so if frameContainer and freeText are both absent, the exception
     * names frameContainer and the later lookups are skipped.
     */
    @NonNull
    public static ItemCashierInstallmentConfirmBottomDialogBinding bind(@NonNull View rootView) {
        ShapeTextView shapeText = ViewBindings.findChildViewById(rootView, R.id.shapeText);
        if (shapeText == null) throw new NullPointerException("Missing required view with ID: shapeText");
        FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, R.id.frameContainer);
        if (frameContainer == null) throw new NullPointerException("Missing required view with ID: frameContainer");
        View dividerView = ViewBindings.findChildViewById(rootView, R.id.dividerView);
        if (dividerView == null) throw new NullPointerException("Missing required view with ID: dividerView");
        TextView textPrimary = ViewBindings.findChildViewById(rootView, R.id.textPrimary);
        if (textPrimary == null) throw new NullPointerException("Missing required view with ID: textPrimary");
        android.view.View llInstallmentContainer = ViewBindings.findChildViewById(rootView, R.id.llInstallmentContainer);
        if (llInstallmentContainer == null) throw new NullPointerException("Missing required view with ID: llInstallmentContainer");
        android.widget.TextView freeText = ViewBindings.findChildViewById(rootView, R.id.freeText);
        if (freeText == null) throw new NullPointerException("Missing required view with ID: freeText");
        android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        // The ConstraintLayout cast comes last, so a root of another class is reported by
        // ClassCastException only once every child exists.
        return new ItemCashierInstallmentConfirmBottomDialogBinding((ConstraintLayout) rootView, shapeText, frameContainer, dividerView, textPrimary, llInstallmentContainer, freeText, tvTitle);
    }
}
