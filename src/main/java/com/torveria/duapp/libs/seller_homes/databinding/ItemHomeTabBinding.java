package com.torveria.duapp.libs.seller_homes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Holds the views of one home tab: icon, title and badge.
 */
public final class ItemHomeTabBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final DuImageLoaderView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ShapeTextView badgeText;

    public ItemHomeTabBinding(@NonNull ConstraintLayout rootLayout, @NonNull DuImageLoaderView iconImage, @NonNull TextView titleText, @NonNull ShapeTextView badgeText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.badgeText = badgeText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The ConstraintLayout passed first is the root.
        return rootLayout;
    }

}
