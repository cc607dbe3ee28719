package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Eight final references, fixed at construction.
 */
public final class LayoutBidDeliverTipsV3Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so only View members are reachable through this field.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final DuIconsTextView tipIcon;

    @NonNull
    public final DuImageLoaderView avatarImage;

    @NonNull
    public final DuImageLoaderView secondImage;

    @NonNull
    public final LinearLayout tipContainer;

    @NonNull
    public final ShapeTextView actionButton;

    @NonNull
    public final TextView tipText;

    /**
     * avatarImage and secondImage are both DuImageLoaderView, so argument order is the only thing
     * telling them apart. No check here catches a swap.
     */
    public LayoutBidDeliverTipsV3Binding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull DuIconsTextView tipIcon, @NonNull DuImageLoaderView avatarImage, @NonNull DuImageLoaderView secondImage, @NonNull LinearLayout tipContainer, @NonNull ShapeTextView actionButton, @NonNull TextView tipText) {
        this.rootView = rootView;
        this.divider = divider;
        this.tipIcon = tipIcon;
        this.avatarImage = avatarImage;
        this.secondImage = secondImage;
        this.tipContainer = tipContainer;
        this.actionButton = actionButton;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
