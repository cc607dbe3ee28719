/*
 * Holds a ConstraintLayout root, an image and two text views. There is no inflate or bind, so
 * callers construct it from views they have already found.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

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
     * Parameter order is name text, count text, root, image, not field order. Both texts are
     * TextView, so swapping them compiles without error.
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

}
