package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Holds a root ConstraintLayout, a logo, a FrameLayout container and two text views. headerView
 * and dividerView are plain Views.
 */
public final class ActivityRecommendBankDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View headerView;
    @NonNull
    public final DuImageLoaderView bankLogoImage;
    @NonNull
    public final View dividerView;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;

    /**
     * titleText and descriptionText share a type, as do headerView and dividerView, so swapped
     * arguments compile without complaint.
     */
    public ActivityRecommendBankDetailBinding(@NonNull ConstraintLayout rootLayout,
                                              @NonNull View headerView,
                                              @NonNull DuImageLoaderView bankLogoImage,
                                              @NonNull View dividerView,
                                              @NonNull FrameLayout containerLayout,
                                              @NonNull TextView titleText,
                                              @NonNull TextView descriptionText
    ) {
        this.rootLayout = rootLayout;
        this.headerView = headerView;
        this.bankLogoImage = bankLogoImage;
        this.dividerView = dividerView;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
