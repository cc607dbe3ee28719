/*
 * Holds the root LinearLayout and a single RecyclerView named photoList. It has no inflate or bind
 * method, so the caller must supply both views through the constructor.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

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

}
