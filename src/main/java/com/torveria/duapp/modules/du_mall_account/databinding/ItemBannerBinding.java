/*
 * Holds a ConstraintLayout root and one DuImageLoaderView for an item layout. With no factory
 * method, callers pass both views to the constructor, which stores them, and getRoot returns the
 * root.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ItemBannerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final DuImageLoaderView imageLoaderView;

    public ItemBannerBinding(@NonNull ConstraintLayout rootLayout,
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
