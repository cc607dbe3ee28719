/*
 * Binds the views of the item_seller_product_sku layout: an image, a nested ConstraintLayout and
 * three text views. The two inflate overloads build the tree and both end in bind. bind requires
 * five child views, throws on the first one missing, then fills four optional fields that stay
 * null when their ids are absent. The bound root must itself be a ConstraintLayout.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.autofittextview.AutofitCostomTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ItemSellerProductSkuBinding implements ViewBinding {
    /**
     * The bound root, distinct from skuContainer, which is a ConstraintLayout found among the
     * root's descendants.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final DuImageLoaderView skuImage;

    @NonNull
    public final ConstraintLayout skuContainer;

    @NonNull
    public final TextView skuNameText;

    @NonNull
    public final AutofitCostomTextView skuPriceText;

    @NonNull
    public final TextView skuSpecText;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgTagMulti;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvDiscountMultiProps;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvPrice;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvTitle;

    /**
     * Stores only the five required views plus the root. imgTagMulti, tvDiscountMultiProps,
     * tvPrice and tvTitle are assigned later by bind, so they are null on a binding built here
     * directly.
     */
    public ItemSellerProductSkuBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull DuImageLoaderView skuImage,
            @NonNull ConstraintLayout skuContainer,
            @NonNull TextView skuNameText,
            @NonNull AutofitCostomTextView skuPriceText,
            @NonNull TextView skuSpecText) {
        this.rootLayout = rootLayout;
        this.skuImage = skuImage;
        this.skuContainer = skuContainer;
        this.skuNameText = skuNameText;
        this.skuPriceText = skuPriceText;
        this.skuSpecText = skuSpecText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemSellerProductSkuBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSellerProductSkuBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that the inflated root, not the parent, is what
        // bind receives. The parent only supplies layout params, and attaching is a separate
        // addView step.
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_seller_product_sku, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSellerProductSkuBinding bind(@NonNull View rootView) {
        // Checked in a fixed order. For example, if skuImage and skuContainer exist but
        // skuNameText does not, bind throws naming skuNameText and never reaches skuPriceText.
        DuImageLoaderView skuImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.skuImage);
        if (skuImage == null) throw new NullPointerException("Missing required view with ID: skuImage");
        ConstraintLayout skuContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.skuContainer);
        if (skuContainer == null) throw new NullPointerException("Missing required view with ID: skuContainer");
        TextView skuNameText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.skuNameText);
        if (skuNameText == null) throw new NullPointerException("Missing required view with ID: skuNameText");
        AutofitCostomTextView skuPriceText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.skuPriceText);
        if (skuPriceText == null) throw new NullPointerException("Missing required view with ID: skuPriceText");
        TextView skuSpecText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.skuSpecText);
        if (skuSpecText == null) throw new NullPointerException("Missing required view with ID: skuSpecText");
        // The root is cast to ConstraintLayout, so binding a tree with another root type fails
        // here with ClassCastException.
        ItemSellerProductSkuBinding binding = new ItemSellerProductSkuBinding((ConstraintLayout) rootView, skuImage, skuContainer, skuNameText, skuPriceText, skuSpecText);
        // Optional lookups run after construction and are never checked, so a missing id leaves
        // its field null instead of failing.
        binding.imgTagMulti = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imgTagMulti);
        binding.tvDiscountMultiProps = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvDiscountMultiProps);
        binding.tvPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvPrice);
        binding.tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        return binding;
    }
}
