package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.view.DarkThemeDuImageLoaderView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

/**
 * Holds a banner image, an action text, two FrameLayout containers, and top and bottom dividers
 * under a root ConstraintLayout.
 */
public final class LayoutImcAnnouncementV2Binding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DarkThemeDuImageLoaderView bannerImage;

    @NonNull
    public final FrameLayout imageContainer;

    @NonNull
    public final View topDivider;

    @NonNull
    public final FrameLayout actionContainer;

    @NonNull
    public final ShapeTextView actionText;

    @NonNull
    public final View bottomDivider;

    /**
     * The arguments include two FrameLayouts and two plain Views. Within each pair, only position
     * decides which field gets which view.
     */
    public LayoutImcAnnouncementV2Binding(@NonNull ConstraintLayout rootView,
            @NonNull DarkThemeDuImageLoaderView bannerImage,
            @NonNull FrameLayout imageContainer,
            @NonNull View topDivider,
            @NonNull FrameLayout actionContainer,
            @NonNull ShapeTextView actionText,
            @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.imageContainer = imageContainer;
        this.topDivider = topDivider;
        this.actionContainer = actionContainer;
        this.actionText = actionText;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
