/*
 * Binds a product feedback child layout whose constraint-layout root contains an inner content
 * layout, a text and an image loader view. inflate builds the layout from resources and calls
 * bind, which finds the three children by id, throws NullPointerException naming the first missing
 * id, and casts each child into the constructor. getRoot returns the root that bind received.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ViewProductFeedbackChildBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final DuImageLoaderView productImage;

    public ViewProductFeedbackChildBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView contentText, @NonNull DuImageLoaderView productImage) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.contentText = contentText;
        this.productImage = productImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ViewProductFeedbackChildBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so no parent supplies layout parameters for
        // the root and the caller must add the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProductFeedbackChildBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters here; attaching happens through
        // addView below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(com.melnetec.seller.R.layout.view_product_feedback_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewProductFeedbackChildBinding bind(@NonNull View rootView) {
        // Lookups run in the order contentLayout, contentText, productImage, so a layout missing
        // several of these ids reports contentLayout first.
        View contentLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.contentLayout));
        }
        View contentTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentText);
        if (contentTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.contentText));
        }
        View productImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.productImage);
        if (productImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.productImage));
        }
        // The root is cast to ConstraintLayout and each child to its declared type, so a layout
        // using other types fails here with ClassCastException.
        return new ViewProductFeedbackChildBinding((ConstraintLayout) rootView, (ConstraintLayout) contentLayoutView, (AppCompatTextView) contentTextView, (DuImageLoaderView) productImageView);
    }
}
