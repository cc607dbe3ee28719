/*
 * Holds typed references to a photo item's views: a FrameLayout root, a ShapeConstraintLayout, a
 * photo container, a delete icon, two image loader views and a count label. Only a constructor and
 * getRoot exist, so the caller must find and pass every view.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutMerGoodsSearchPhotoItemViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ShapeConstraintLayout contentLayout;
    @NonNull
    public final FrameLayout photoContainer;
    @NonNull
    public final ImageView deleteIcon;
    /**
     * photoImage and thumbImage share a type, so swapping those two constructor arguments still
     * compiles.
     */
    @NonNull
    public final DuImageLoaderView photoImage;
    @NonNull
    public final DuImageLoaderView thumbImage;
    @NonNull
    public final TextView countText;

    public LayoutMerGoodsSearchPhotoItemViewBinding(@NonNull FrameLayout rootView, @NonNull ShapeConstraintLayout contentLayout, @NonNull FrameLayout photoContainer, @NonNull ImageView deleteIcon, @NonNull DuImageLoaderView photoImage, @NonNull DuImageLoaderView thumbImage, @NonNull TextView countText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.photoContainer = photoContainer;
        this.deleteIcon = deleteIcon;
        this.photoImage = photoImage;
        this.thumbImage = thumbImage;
        this.countText = countText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

}
