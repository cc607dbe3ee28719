/*
 * Holds typed references to a tool item's root, icon, image and label. It has only a constructor
 * and getRoot, so the caller must find and pass every view itself, since nothing here inflates the
 * layout or looks views up.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.view.DarkThemeDuImageLoaderView;

public final class LayoutImcToolItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView iconImage;
    /**
     * A DarkThemeDuImageLoaderView, which is a different class from the ImageView in iconImage.
     */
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

}
