/*
 * Binds an entry layout whose root is a ShapeConstraintLayout holding a DuImageLoaderView, a
 * DuIconsTextView and an AppCompatTextView. Both inflate overloads go through bind, which throws
 * naming the first absent id, so a returned binding has all four fields non-null.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutBidDetainmentEntryBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final DuImageLoaderView ivDetainmentIcon;

    @NonNull
    public final DuIconsTextView tvDetainmentAction;

    @NonNull
    public final AppCompatTextView tvDetainmentText;

    public LayoutBidDetainmentEntryBinding(@NonNull ShapeConstraintLayout rootView, @NonNull DuImageLoaderView ivDetainmentIcon, @NonNull DuIconsTextView tvDetainmentAction, @NonNull AppCompatTextView tvDetainmentText) {
        this.rootView = rootView;
        this.ivDetainmentIcon = ivDetainmentIcon;
        this.tvDetainmentAction = tvDetainmentAction;
        this.tvDetainmentText = tvDetainmentText;
    }

    /**
     * Returns the same root stored at construction, typed as View to meet the ViewBinding
     * contract.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBidDetainmentEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides the root's layout parameters while attach stays false, so inflate
        // returns the root for bind. With attachToParent true, the parent must be non-null for
        // addView.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_bid_detainment_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBidDetainmentEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root's layout attributes unapplied and the view detached;
        // the caller decides where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBidDetainmentEntryBinding bind(@NonNull View rootView) {
        // The lookups search under rootView in the order icon, action, text, and the first null
        // aborts with NullPointerException.
        DuImageLoaderView ivDetainmentIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivDetainmentIcon);
        if (ivDetainmentIcon == null) throw new NullPointerException("Missing required view with ID: ivDetainmentIcon");
        DuIconsTextView tvDetainmentAction = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvDetainmentAction);
        if (tvDetainmentAction == null) throw new NullPointerException("Missing required view with ID: tvDetainmentAction");
        AppCompatTextView tvDetainmentText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvDetainmentText);
        if (tvDetainmentText == null) throw new NullPointerException("Missing required view with ID: tvDetainmentText");
        // The cast requires the root to be a ShapeConstraintLayout; any other type throws
        // ClassCastException.
        return new LayoutBidDetainmentEntryBinding((ShapeConstraintLayout) rootView, ivDetainmentIcon, tvDetainmentAction, tvDetainmentText);
    }
}
