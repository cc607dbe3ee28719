package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ItemAsAddProductBinding implements ViewBinding {
    @NonNull
    public final DuImageLoaderView firstImage;
    @NonNull
    public final DuImageLoaderView secondImage;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView titleText;

    /**
     * firstImage and secondImage are both DuImageLoaderView, so the compiler cannot catch them
     * being passed in swapped order.
     */
    public ItemAsAddProductBinding(@NonNull ConstraintLayout rootView, @NonNull DuImageLoaderView firstImage, @NonNull DuImageLoaderView secondImage, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
