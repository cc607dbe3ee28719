/*
 * Inflates an item layout with a ConstraintLayout root and binds three required children (a
 * MallCheckBoxView, a ProductImageLoaderView and a TextView) plus two optional ones (a
 * DuImageLoaderView and a TextView). inflate leads to bind, which throws NullPointerException for
 * the first required id missing. bind leaves the optional fields null when their ids are absent.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView;

public final class LayoutSellerSelectAllSkuItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The three final fields are set only through the constructor, which bind calls only after all
     * three lookups succeed.
     */
    @NonNull
    public final MallCheckBoxView checkBox;

    @NonNull
    public final ProductImageLoaderView productImage;

    @NonNull
    public final TextView titleText;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView skuImg;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvSkuName;

    /**
     * Argument order must match bind's call; the three child parameters have different types, so
     * mixing them up fails to compile.
     */
    public LayoutSellerSelectAllSkuItemBinding(@NonNull ConstraintLayout rootLayout,
                                               @NonNull MallCheckBoxView checkBox,
                                               @NonNull ProductImageLoaderView productImage,
                                               @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.productImage = productImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutSellerSelectAllSkuItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates a detached view, with no parent to supply layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSellerSelectAllSkuItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent, if any, lends layout parameters only; the branch below attaches when asked.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_seller_select_all_sku_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSellerSelectAllSkuItemBinding bind(@NonNull View rootView) {
        // A view of another class under this id fails at this assignment with ClassCastException,
        // not with the missing-view error.
        MallCheckBoxView checkBox = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.checkBox);
        if (checkBox == null) throw new NullPointerException("Missing required view with ID: checkBox");
        ProductImageLoaderView productImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.productImage);
        if (productImage == null) throw new NullPointerException("Missing required view with ID: productImage");
        TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        // The root is cast to ConstraintLayout only after all required children are found.
        LayoutSellerSelectAllSkuItemBinding binding = new LayoutSellerSelectAllSkuItemBinding((ConstraintLayout) rootView, checkBox, productImage, titleText);
        // skuImg and tvSkuName use their own ids, separate from productImage and titleText, and
        // stay null when the layout lacks them.
        binding.skuImg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.skuImg);
        binding.tvSkuName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvSkuName);
        return binding;
    }
}
