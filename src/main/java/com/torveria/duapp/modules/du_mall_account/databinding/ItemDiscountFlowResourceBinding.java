package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * The root is a FrameLayout rather than a ConstraintLayout, and the image view is its only other
 * field.
 */
public final class ItemDiscountFlowResourceBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final DuImageLoaderView imageLoaderView;

    public ItemDiscountFlowResourceBinding(@NonNull FrameLayout rootLayout,
                                           @NonNull DuImageLoaderView imageLoaderView) {
        this.rootLayout = rootLayout;
        this.imageLoaderView = imageLoaderView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
