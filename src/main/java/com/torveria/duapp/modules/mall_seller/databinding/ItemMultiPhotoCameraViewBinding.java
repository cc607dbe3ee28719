package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

import net.soulwolf.widget.ratiolayout.widget.RatioRelativeLayout;

public final class ItemMultiPhotoCameraViewBinding implements ViewBinding {
    @NonNull
    public final RatioRelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final DuImageLoaderView firstImage;
    @NonNull
    public final DuImageLoaderView secondImage;
    @NonNull
    public final DuImageLoaderView thirdImage;

    /**
     * The rootView argument is stored as rootLayout and is what getRoot returns. The three images
     * share a type, so their order is unchecked.
     */
    public ItemMultiPhotoCameraViewBinding(@NonNull RatioRelativeLayout rootView, @NonNull RelativeLayout contentLayout, @NonNull DuImageLoaderView firstImage, @NonNull DuImageLoaderView secondImage, @NonNull DuImageLoaderView thirdImage) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
