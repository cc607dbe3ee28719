/*
 * Binds a layout whose ConstraintLayout root holds a DuImageLoaderView product image and a divider
 * view. inflate creates the tree, and bind fetches the two children by id, throwing a
 * NullPointerException for the first one absent, then builds the binding. ivIcon and leftLine are
 * second names for the image and the divider.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutCoAddBuyMainProductViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DuImageLoaderView productImage;

    @NonNull
    public final View divider;

    /** The same views under the ids their users read. */
    @NonNull
    public final DuImageLoaderView ivIcon;
    @NonNull
    public final View leftLine;

    public LayoutCoAddBuyMainProductViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull DuImageLoaderView productImage, @NonNull View divider) {
        this.rootView = rootView;
        this.productImage = productImage;
        this.divider = divider;
        // Set after productImage and divider because they copy those values; ivIcon is the same
        // object as productImage and leftLine the same as divider.
        this.ivIcon = this.productImage;
        this.leftLine = this.divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCoAddBuyMainProductViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCoAddBuyMainProductViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // parent here only shapes layout params; attaching happens below, and only when
        // attachToParent is true.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_co_add_buy_main_product_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCoAddBuyMainProductViewBinding bind(@NonNull View rootView) {
        // The image is checked before the divider, so if both are missing the error names
        // productImage.
        View productImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.productImage);
        if (productImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.productImage));
        }
        View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (dividerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.divider));
        }
        // The divider cast to View accepts any widget; the root and image casts throw
        // ClassCastException if the layout uses other types.
        return new LayoutCoAddBuyMainProductViewBinding((ConstraintLayout) rootView, (DuImageLoaderView) productImageView, (View) dividerView);
    }
}
