package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ItemSelectBrandAddProductAsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final DuImageLoaderView brandImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView titleText;

    /**
     * rootView and contentLayout are both LinearLayout. getRoot returns rootView, so passing them
     * swapped compiles yet hands hosts the wrong view.
     */
    public ItemSelectBrandAddProductAsBinding(@NonNull LinearLayout rootView, @NonNull DuImageLoaderView brandImage, @NonNull LinearLayout contentLayout, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.brandImage = brandImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
