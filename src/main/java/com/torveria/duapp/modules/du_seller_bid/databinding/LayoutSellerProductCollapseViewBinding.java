/*
 * Inflates one layout resource and binds its ConstraintLayout root and six required children. The
 * one-argument inflate delegates to the three-argument one with no parent; that one inflates,
 * attaches on request and passes the root to bind(). bind() looks up each child by id, throws
 * NullPointerException at the first one missing and otherwise builds the binding. No field is
 * optional, so every field of a returned binding is non-null.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutSellerProductCollapseViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * contentLayout is a child found by id, distinct from rootLayout, which is the inflated root
     * itself.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Typed as plain View, so any view class under the divider id satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ProductImageLoaderView productImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final DuIconsTextView iconText;

    @NonNull
    public final TextView priceText;

    public LayoutSellerProductCollapseViewBinding(@NonNull ConstraintLayout rootLayout,
                                                  @NonNull ConstraintLayout contentLayout, @NonNull View divider,
                                                  @NonNull ProductImageLoaderView productImage,
                                                  @NonNull TextView titleText, @NonNull DuIconsTextView iconText,
                                                  @NonNull TextView priceText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.productImage = productImage;
        this.titleText = titleText;
        this.iconText = iconText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutSellerProductCollapseViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and no attach; the view comes
        // back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSellerProductCollapseViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Attach is false in this call; the parent only lends layout parameters, and attaching is
        // left to the branch below.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_seller_product_collapse_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind takes a view that is already inflated, so it can bind one obtained elsewhere without
     * inflating again.
     */
    @NonNull
    public static LayoutSellerProductCollapseViewBinding bind(@NonNull View rootView) {
        // Lookups run in constructor order. The first missing id ends bind with its literal name
        // in the message, so later missing ids are not reported in the same call.
        ConstraintLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayout == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (divider == null) throw new NullPointerException("Missing required view with ID: divider");
        ProductImageLoaderView productImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.productImage);
        if (productImage == null) throw new NullPointerException("Missing required view with ID: productImage");
        TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        // findChildViewById's result is cast to the variable's type on assignment, so a view of
        // another class under this id throws ClassCastException rather than the
        // NullPointerException below.
        DuIconsTextView iconText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconText == null) throw new NullPointerException("Missing required view with ID: iconText");
        TextView priceText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceText);
        if (priceText == null) throw new NullPointerException("Missing required view with ID: priceText");
        // The root is cast to ConstraintLayout only after all six children are found.
        LayoutSellerProductCollapseViewBinding binding = new LayoutSellerProductCollapseViewBinding((ConstraintLayout) rootView, contentLayout, divider, productImage, titleText, iconText, priceText);
        return binding;
    }
}
