package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * The root is a NestedScrollView, so getRoot returns the scroll container rather than
 * guideImageView or guideText.
 */
public final class DialogFirstSellGuideBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final DuImageLoaderView guideImageView;

    @NonNull
    public final AppCompatTextView guideText;

    public DialogFirstSellGuideBinding(@NonNull NestedScrollView rootView,
                                        @NonNull DuImageLoaderView guideImageView, @NonNull AppCompatTextView guideText) {
        this.rootView = rootView;
        this.guideImageView = guideImageView;
        this.guideText = guideText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
