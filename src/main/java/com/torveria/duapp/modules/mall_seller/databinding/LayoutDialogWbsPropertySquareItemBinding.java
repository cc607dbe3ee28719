/*
 * Binds a ConstraintLayout root with a ProductImageLoaderView, an inner ConstraintLayout, a
 * FontText, a DuImageLoaderView and a TextView. inflate creates the tree detached, adds it to
 * parent when asked, and calls bind. bind resolves productImage, contentLayout and valueText and
 * builds the binding from them. It then resolves imgLogo and tvName into mutable fields, throwing
 * NullPointerException at the first id not found.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.common.widget.font.FontText;

public final class LayoutDialogWbsPropertySquareItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProductImageLoaderView productImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FontText valueText;
    /**
     * bind fills in imgLogo and tvName once the constructor has run. They are therefore not final,
     * and they are null on a directly constructed instance.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgLogo;
    @androidx.annotation.NonNull
    public android.widget.TextView tvName;

    public LayoutDialogWbsPropertySquareItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProductImageLoaderView productImage,
            @NonNull ConstraintLayout contentLayout,
            @NonNull FontText valueText) {
        this.rootView = rootView;
        this.productImage = productImage;
        this.contentLayout = contentLayout;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutDialogWbsPropertySquareItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutDialogWbsPropertySquareItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false returns the new root and gives it
        // LayoutParams derived from parent. The addView that follows is the only attach step, and
        // it throws NullPointerException if parent is null.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_dialog_wbs_property_square_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutDialogWbsPropertySquareItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Lookup order is productImage, contentLayout, valueText, imgLogo, tvName. If, for
        // example, contentLayout and tvName are both absent, the message names only contentLayout.
        android.view.View productImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.productImage);
        if (productImageView == null) throw new NullPointerException("Missing required view with ID: productImage");
        android.view.View contentLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayoutView == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        android.view.View valueTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.valueText);
        if (valueTextView == null) throw new NullPointerException("Missing required view with ID: valueText");
        // Both the root and contentLayout are cast to ConstraintLayout here. A root of another
        // layout class throws ClassCastException before any field is set.
        LayoutDialogWbsPropertySquareItemBinding binding = new LayoutDialogWbsPropertySquareItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.common.ui.view.ProductImageLoaderView) productImageView, (androidx.constraintlayout.widget.ConstraintLayout) contentLayoutView, (com.torveria.duapp.common.widget.font.FontText) valueTextView);
        binding.imgLogo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imgLogo);
        if (binding.imgLogo == null) throw new NullPointerException("Missing required view with ID: imgLogo");
        binding.tvName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvName);
        if (binding.tvName == null) throw new NullPointerException("Missing required view with ID: tvName");
        return binding;
    }
}
