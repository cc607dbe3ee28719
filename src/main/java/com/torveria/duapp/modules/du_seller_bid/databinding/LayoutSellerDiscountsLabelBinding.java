/*
 * Binds a label layout whose ShapeLinearLayout root holds an image loader view and a text view.
 * inflate creates the view tree from the layout resource, optionally adds it to a parent and
 * passes the root to bind. bind requires both child ids before constructing the binding.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutSellerDiscountsLabelBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;
    @NonNull
    public final DuImageLoaderView imageLoaderView;
    @NonNull
    public final TextView textView;

    /**
     * Keeps the root and both children exactly as passed, with no null checks at runtime.
     */
    public LayoutSellerDiscountsLabelBinding(@NonNull ShapeLinearLayout shapeLinearLayout, @NonNull DuImageLoaderView duImageLoaderView, @NonNull TextView textView) {
        this.rootView = shapeLinearLayout;
        this.imageLoaderView = duImageLoaderView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutSellerDiscountsLabelBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSellerDiscountsLabelBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_seller_discounts_label, parent, false);
        // Attaching requires a non-null parent; true with a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSellerDiscountsLabelBinding bind(@NonNull View rootView) {
        // The image id is checked first, so when both children are missing, the message names
        // imageLoaderView.
        DuImageLoaderView duImageLoaderView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageLoaderView);
        if (duImageLoaderView == null) throw new NullPointerException("Missing required view with ID: imageLoaderView");
        TextView textView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.textView);
        if (textView == null) throw new NullPointerException("Missing required view with ID: textView");
        // The root cast to ShapeLinearLayout comes after both checks; any other root type throws
        // ClassCastException here.
        LayoutSellerDiscountsLabelBinding binding = new LayoutSellerDiscountsLabelBinding((ShapeLinearLayout) rootView, duImageLoaderView, textView);
        return binding;
    }
}
