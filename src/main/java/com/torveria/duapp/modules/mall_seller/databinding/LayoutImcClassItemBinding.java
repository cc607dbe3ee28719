package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Root ConstraintLayout with an icon image, a name text and a count text.
 */
public final class LayoutImcClassItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DuImageLoaderView iconImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView countText;

    /**
     * Text views come first and the root third. nameText and countText share a type, so only
     * position separates them.
     */
    public LayoutImcClassItemBinding(@NonNull TextView nameText,
                                     @NonNull TextView countText,
                                     @NonNull ConstraintLayout rootView,
                                     @NonNull DuImageLoaderView iconImage) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutImcClassItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutImcClassItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_imc_class_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutImcClassItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View nameTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.nameText);
        if (nameTextView == null) throw new NullPointerException("Missing required view with ID: nameText");
        android.view.View countTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.countText);
        if (countTextView == null) throw new NullPointerException("Missing required view with ID: countText");
        android.view.View iconImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconImage);
        if (iconImageView == null) throw new NullPointerException("Missing required view with ID: iconImage");
        return new LayoutImcClassItemBinding((android.widget.TextView) nameTextView, (android.widget.TextView) countTextView, (androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) iconImageView);
    }
}
