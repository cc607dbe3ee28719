package com.torveria.duapp.modules.tcc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Holds the views of one selectable photo item.
 */
public final class ItemApplySelectPhotoBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final DuImageLoaderView photoView;
    @NonNull
    public final RelativeLayout selectLayout;

    /**
     * Argument order is photoView, selectLayout, checkIcon, unlike the field order. rootLayout and
     * selectLayout are both RelativeLayout, so swapping those two still compiles.
     */
    public ItemApplySelectPhotoBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull DuImageLoaderView photoView,
            @NonNull RelativeLayout selectLayout,
            @NonNull ImageView checkIcon
    ) {
        this.rootLayout = rootLayout;
        this.checkIcon = checkIcon;
        this.photoView = photoView;
        this.selectLayout = selectLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
