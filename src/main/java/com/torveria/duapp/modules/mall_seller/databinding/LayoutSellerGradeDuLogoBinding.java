package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Holds a logo image and a name text under a ConstraintLayout root.
 */
public final class LayoutSellerGradeDuLogoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DuImageLoaderView logoImage;

    @NonNull
    public final TextView nameText;

    /**
     * The root comes first. logoImage and nameText have different types, so the compiler rejects a
     * swap.
     */
    public LayoutSellerGradeDuLogoBinding(@NonNull ConstraintLayout rootView,
            @NonNull DuImageLoaderView logoImage, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutSellerGradeDuLogoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutSellerGradeDuLogoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_seller_grade_du_logo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutSellerGradeDuLogoBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View logoImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.logoImage);
        if (logoImageView == null) throw new NullPointerException("Missing required view with ID: logoImage");
        android.view.View nameTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.nameText);
        if (nameTextView == null) throw new NullPointerException("Missing required view with ID: nameText");
        return new LayoutSellerGradeDuLogoBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) logoImageView, (android.widget.TextView) nameTextView);
    }
}
