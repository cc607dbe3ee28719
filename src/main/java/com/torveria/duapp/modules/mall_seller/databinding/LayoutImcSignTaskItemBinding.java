package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Keeps references to the views of one sign-task item layout.
 */
public final class LayoutImcSignTaskItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout iconContainer;
    @NonNull
    public final DuImageLoaderView iconImage;
    @NonNull
    public final TextView descText;

    /**
     * The argument order differs from the field order. rootView comes fourth, after iconContainer,
     * titleText and descText, and both TextView arguments can be swapped without a compile error.
     */
    public LayoutImcSignTaskItemBinding(@NonNull FrameLayout iconContainer, @NonNull TextView titleText, @NonNull TextView descText, @NonNull ConstraintLayout rootView, @NonNull DuImageLoaderView iconImage) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconContainer = iconContainer;
        this.iconImage = iconImage;
        this.descText = descText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

}
