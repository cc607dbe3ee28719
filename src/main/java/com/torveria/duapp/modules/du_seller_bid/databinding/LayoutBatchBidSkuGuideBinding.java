/*
 * Binds the two TextView children of the layout_batch_bid_sku_guide layout to a ConstraintLayout
 * root. inflate passes the tree to bind(). bind() requires both children, tvContent first, and
 * throws on the first one missing.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutBatchBidSkuGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * tvContent then tvButton, both TextView; reversing them compiles silently.
     */
    public LayoutBatchBidSkuGuideBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvButton) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvButton = tvButton;
    }

    /**
     * Returns View. rootView keeps the ConstraintLayout type.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvButton;

    /**
     * false returns the root. attachToParent true needs a non-null parent for the addView below.
     */
    @NonNull
    public static LayoutBatchBidSkuGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_batch_bid_sku_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Shorthand for the overload above with no parent and no attaching.
     */
    @NonNull
    public static LayoutBatchBidSkuGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * tvContent is checked first, so if both ids are missing, the message names tvContent.
     */
    @NonNull
    public static LayoutBatchBidSkuGuideBinding bind(@NonNull View rootView) {
        TextView tvContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvContent);
        if (tvContent == null) throw new NullPointerException("Missing required view with ID: tvContent");
        TextView tvButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvButton);
        if (tvButton == null) throw new NullPointerException("Missing required view with ID: tvButton");
        // The cast throws ClassCastException unless the root is a ConstraintLayout.
        return new LayoutBatchBidSkuGuideBinding((ConstraintLayout) rootView, tvContent, tvButton);
    }
}
