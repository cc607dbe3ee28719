package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps the photo RecyclerView in a LinearLayout root; getRoot returns the root, not the list.
 */
public final class LayoutMerGoodsSearchPhotoViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView photoList;

    public LayoutMerGoodsSearchPhotoViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView photoList) {
        this.rootView = rootView;
        this.photoList = photoList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutMerGoodsSearchPhotoViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutMerGoodsSearchPhotoViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_mer_goods_search_photo_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutMerGoodsSearchPhotoViewBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View photoListView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.photoList);
        if (photoListView == null) throw new NullPointerException("Missing required view with ID: photoList");
        return new LayoutMerGoodsSearchPhotoViewBinding((android.widget.LinearLayout) rootView, (androidx.recyclerview.widget.RecyclerView) photoListView);
    }
}
