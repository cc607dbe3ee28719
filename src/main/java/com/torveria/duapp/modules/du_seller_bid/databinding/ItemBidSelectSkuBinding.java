/*
 * Gives typed access to the item_bid_select_sku layout, rooted at a ConstraintLayout. bind
 * requires five child views by id and constructs the binding. It then stores four optional lookups
 * that may be null. Both inflate overloads end in bind, and getRoot returns the root.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ItemBidSelectSkuBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DuImageLoaderView imageView;

    /**
     * Same class as the root but a child found by id; the root itself is the view bind was given.
     */
    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final TextView nameText;

    /**
     * The required priceText and the optional tvPrice are separate ids, so they may point at
     * different views and tvPrice may be null.
     */
    @NonNull
    public final TextView priceText;

    @NonNull
    public final FontText labelText;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgTag;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvDiscount;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvPrice;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvTitle;

    /**
     * nameText and priceText share TextView, so only position keeps them apart. imgTag,
     * tvDiscount, tvPrice and tvTitle stay null here.
     */
    public ItemBidSelectSkuBinding(@NonNull ConstraintLayout rootView, @NonNull DuImageLoaderView imageView,
                                    @NonNull ConstraintLayout infoLayout, @NonNull TextView nameText,
                                    @NonNull TextView priceText, @NonNull FontText labelText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.priceText = priceText;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false).
     */
    @NonNull
    public static ItemBidSelectSkuBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used for layout params only, and the root is added by hand when asked. A null
     * parent with attachToParent true throws NullPointerException.
     */
    @NonNull
    public static ItemBidSelectSkuBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_bid_select_sku, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Required lookups go imageView, infoLayout, nameText, priceText, labelText, and the first
     * missing id is named. A view of the wrong class under one of them throws ClassCastException
     * instead.
     */
    @NonNull
    public static ItemBidSelectSkuBinding bind(@NonNull View rootView) {
        DuImageLoaderView imageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageView);
        if (imageView == null) throw new NullPointerException("Missing required view with ID: imageView");
        ConstraintLayout infoLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.infoLayout);
        if (infoLayout == null) throw new NullPointerException("Missing required view with ID: infoLayout");
        TextView nameText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.nameText);
        if (nameText == null) throw new NullPointerException("Missing required view with ID: nameText");
        TextView priceText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceText);
        if (priceText == null) throw new NullPointerException("Missing required view with ID: priceText");
        FontText labelText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.labelText);
        if (labelText == null) throw new NullPointerException("Missing required view with ID: labelText");
        // The root cast runs only after all five required views were found.
        ItemBidSelectSkuBinding binding = new ItemBidSelectSkuBinding((ConstraintLayout) rootView, imageView, infoLayout, nameText, priceText, labelText);
        // Cast to DuImageLoaderView on assignment, so a different view class under imgTag throws
        // ClassCastException while no view leaves it null.
        binding.imgTag = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imgTag);
        binding.tvDiscount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvDiscount);
        // tvDiscount, tvPrice and tvTitle are each set on their own, so any subset of them can be
        // null at once.
        binding.tvPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvPrice);
        binding.tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        return binding;
    }
}
