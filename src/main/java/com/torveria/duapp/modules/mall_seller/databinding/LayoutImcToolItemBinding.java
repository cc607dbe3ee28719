package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.view.DarkThemeDuImageLoaderView;

/**
 * iconImage is the plain ImageView and imageView is the DarkThemeDuImageLoaderView. The names do
 * not follow the types, so choose by type when wiring images.
 */
public final class LayoutImcToolItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final DarkThemeDuImageLoaderView imageView;
    @NonNull
    public final TextView labelText;

    public LayoutImcToolItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage, @NonNull DarkThemeDuImageLoaderView imageView, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.imageView = imageView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutImcToolItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutImcToolItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_imc_tool_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutImcToolItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View iconImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconImage);
        if (iconImageView == null) throw new NullPointerException("Missing required view with ID: iconImage");
        android.view.View imageViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageView);
        if (imageViewView == null) throw new NullPointerException("Missing required view with ID: imageView");
        android.view.View labelTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.labelText);
        if (labelTextView == null) throw new NullPointerException("Missing required view with ID: labelText");
        return new LayoutImcToolItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.widget.ImageView) iconImageView, (com.torveria.duapp.common.view.DarkThemeDuImageLoaderView) imageViewView, (android.widget.TextView) labelTextView);
    }
}
