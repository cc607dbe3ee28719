/*
 * Binds the views of the item_sell_out_record_spu layout into one object. inflate builds the view
 * tree and passes its root to bind. bind looks up five required views by id, stops at the first
 * one it cannot find, and then fills five more fields that may stay null. Callers either inflate a
 * fresh layout or call bind on a view inflated elsewhere, and in both cases the root must be a
 * ConstraintLayout.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ItemSellOutRecordSpuBinding implements ViewBinding {
    /**
     * Same object as the view handed to bind, and the one getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final DuImageLoaderView productImage;

    @NonNull
    public final ProductImageLoaderView productImageLoader;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView subtitleText;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView iconUrl;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivCover;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvSaleInfo;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvTag;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvTitle;

    /**
     * Takes only the required views. The five optional fields stay null here and are set by bind
     * after construction, so a binding made directly through this constructor has them null.
     */
    public ItemSellOutRecordSpuBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull DuImageLoaderView productImage,
            @NonNull ProductImageLoaderView productImageLoader,
            @NonNull AppCompatTextView titleText,
            @NonNull TextView priceText,
            @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.productImage = productImage;
        this.productImageLoader = productImageLoader;
        this.titleText = titleText;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemSellOutRecordSpuBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no parent-based layout
        // params until a caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSellOutRecordSpuBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passes parent so the root's layout params are built for it, but always with attachToRoot
        // false. Any attaching is done by addView next, which keeps the returned view the layout's
        // own root rather than the parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_sell_out_record_spu, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSellOutRecordSpuBinding bind(@NonNull View rootView) {
        // Required views are checked in this order. The first absent one ends bind with a
        // NullPointerException naming that id, and the later views are never looked up.
        DuImageLoaderView productImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.productImage);
        if (productImage == null) throw new NullPointerException("Missing required view with ID: productImage");
        ProductImageLoaderView productImageLoader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.productImageLoader);
        if (productImageLoader == null) throw new NullPointerException("Missing required view with ID: productImageLoader");
        AppCompatTextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        TextView priceText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceText);
        if (priceText == null) throw new NullPointerException("Missing required view with ID: priceText");
        TextView subtitleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.subtitleText);
        if (subtitleText == null) throw new NullPointerException("Missing required view with ID: subtitleText");
        // The cast requires the bound root to be a ConstraintLayout. Any other root type throws
        // ClassCastException here, after every required view has already been found.
        ItemSellOutRecordSpuBinding binding = new ItemSellOutRecordSpuBinding((ConstraintLayout) rootView, productImage, productImageLoader, titleText, priceText, subtitleText);
        // These lookups have no null check, so each field simply holds null when its id is not
        // under the root.
        binding.iconUrl = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconUrl);
        binding.ivCover = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivCover);
        binding.tvSaleInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvSaleInfo);
        binding.tvTag = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTag);
        binding.tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        return binding;
    }
}
