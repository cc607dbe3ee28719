package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Keeps the views of one photo cell in the goods-search photo list.
 */
public final class LayoutMerGoodsSearchPhotoItemViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ShapeConstraintLayout contentLayout;
    @NonNull
    public final FrameLayout photoContainer;
    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    public final DuImageLoaderView photoImage;
    @NonNull
    public final DuImageLoaderView thumbImage;
    @NonNull
    public final TextView countText;

    /**
     * rootView and photoContainer are both FrameLayout, and photoImage and thumbImage are both
     * DuImageLoaderView. A positional mix-up within either pair still compiles.
     */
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

    @androidx.annotation.NonNull
    public static LayoutMerGoodsSearchPhotoItemViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutMerGoodsSearchPhotoItemViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_mer_goods_search_photo_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutMerGoodsSearchPhotoItemViewBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View contentLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayoutView == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        android.view.View photoContainerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.photoContainer);
        if (photoContainerView == null) throw new NullPointerException("Missing required view with ID: photoContainer");
        android.view.View deleteIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.deleteIcon);
        if (deleteIconView == null) throw new NullPointerException("Missing required view with ID: deleteIcon");
        android.view.View photoImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.photoImage);
        if (photoImageView == null) throw new NullPointerException("Missing required view with ID: photoImage");
        android.view.View thumbImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.thumbImage);
        if (thumbImageView == null) throw new NullPointerException("Missing required view with ID: thumbImage");
        android.view.View countTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.countText);
        if (countTextView == null) throw new NullPointerException("Missing required view with ID: countText");
        return new LayoutMerGoodsSearchPhotoItemViewBinding((android.widget.FrameLayout) rootView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout) contentLayoutView, (android.widget.FrameLayout) photoContainerView, (android.widget.ImageView) deleteIconView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) photoImageView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) thumbImageView, (android.widget.TextView) countTextView);
    }
}
