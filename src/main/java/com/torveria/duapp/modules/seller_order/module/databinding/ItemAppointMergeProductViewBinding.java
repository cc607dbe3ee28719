package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * The root is itself a DuImageLoaderView. The second one is a separate field, and getRoot always
 * returns the first constructor argument.
 */
public final class ItemAppointMergeProductViewBinding implements ViewBinding {
    @NonNull
    public final DuImageLoaderView rootView;
    @NonNull
    public final DuImageLoaderView secondImageLoaderView;

    public ItemAppointMergeProductViewBinding(@NonNull DuImageLoaderView rootView,
            @NonNull DuImageLoaderView secondImageLoaderView) {
        this.rootView = rootView;
        this.secondImageLoaderView = secondImageLoaderView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
