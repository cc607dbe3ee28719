/*
 * Binds the seven child views of the layout_batch_bid_deliver_tips layout under a ConstraintLayout
 * root. inflate creates the tree and hands it to bind(). bind() finds every child by id and throws
 * on the first one missing, so every field of a bound instance is non-null. No field is filled
 * after construction.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutBatchBidDeliverTipsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * imageLeft and imageRight are both DuImageLoaderView and are adjacent arguments, so passing
     * them reversed compiles and swaps the two images.
     */
    public LayoutBatchBidDeliverTipsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull DuIconsTextView iconText, @NonNull DuImageLoaderView imageLeft, @NonNull DuImageLoaderView imageRight, @NonNull LinearLayout tipsContainer, @NonNull ShapeTextView actionButton, @NonNull TextView tipsText) {
        this.rootView = rootView;
        this.divider = divider;
        this.iconText = iconText;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.tipsContainer = tipsContainer;
        this.actionButton = actionButton;
        this.tipsText = tipsText;
    }

    /**
     * Returns the root typed only as View. Use rootView when the ConstraintLayout type is needed.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public final View divider;

    @NonNull
    public final DuIconsTextView iconText;

    @NonNull
    public final DuImageLoaderView imageLeft;

    @NonNull
    public final DuImageLoaderView imageRight;

    @NonNull
    public final LinearLayout tipsContainer;

    @NonNull
    public final ShapeTextView actionButton;

    @NonNull
    public final TextView tipsText;

    @NonNull
    public static LayoutBatchBidDeliverTipsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Shorthand for inflate(inflater, null, false), which returns a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBatchBidDeliverTipsBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the inflated root itself. Attaching happens below, so
        // attachToParent true needs a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_batch_bid_deliver_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in constructor order, and each is checked right away. If divider is missing,
     * the exception names divider and the other six ids are never searched.
     */
    @NonNull
    public static LayoutBatchBidDeliverTipsBinding bind(@NonNull View rootView) {
        View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (divider == null) throw new NullPointerException("Missing required view with ID: divider");
        DuIconsTextView iconText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconText == null) throw new NullPointerException("Missing required view with ID: iconText");
        DuImageLoaderView imageLeft = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageLeft);
        if (imageLeft == null) throw new NullPointerException("Missing required view with ID: imageLeft");
        DuImageLoaderView imageRight = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageRight);
        if (imageRight == null) throw new NullPointerException("Missing required view with ID: imageRight");
        LinearLayout tipsContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tipsContainer);
        if (tipsContainer == null) throw new NullPointerException("Missing required view with ID: tipsContainer");
        ShapeTextView actionButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.actionButton);
        if (actionButton == null) throw new NullPointerException("Missing required view with ID: actionButton");
        TextView tipsText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tipsText);
        if (tipsText == null) throw new NullPointerException("Missing required view with ID: tipsText");
        // The cast throws ClassCastException unless the root is a ConstraintLayout.
        LayoutBatchBidDeliverTipsBinding binding = new LayoutBatchBidDeliverTipsBinding((ConstraintLayout) rootView, divider, iconText, imageLeft, imageRight, tipsContainer, actionButton, tipsText);
        return binding;
    }
}
