/*
 * Holds direct references to the views of a layout offering two options, each with its own image,
 * plus an icon, all rooted in a ShapeLinearLayout.
 */
package com.torveria.duapp.modules.imagepicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class DialogMediaGenderBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final DuImageLoaderView firstImage;

    @NonNull
    public final ShapeLinearLayout firstOption;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final DuImageLoaderView secondImage;

    @NonNull
    public final ShapeLinearLayout secondOption;

    /**
     * The arguments run root, first image, icon, second image, first option, second option, which
     * differs from the field order above, so callers must pass them in this order.
     */
    public DialogMediaGenderBinding(@NonNull ShapeLinearLayout shapeLinearLayout, @NonNull DuImageLoaderView duImageLoaderView, @NonNull AppCompatImageView appCompatImageView, @NonNull DuImageLoaderView duImageLoaderView2, @NonNull ShapeLinearLayout shapeLinearLayout2, @NonNull ShapeLinearLayout shapeLinearLayout3) {
        this.rootView = shapeLinearLayout;
        this.firstImage = duImageLoaderView;
        this.icon = appCompatImageView;
        this.secondImage = duImageLoaderView2;
        this.firstOption = shapeLinearLayout2;
        this.secondOption = shapeLinearLayout3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Returns the same root layout that was passed first to the constructor.
        return this.rootView;
    }
}
