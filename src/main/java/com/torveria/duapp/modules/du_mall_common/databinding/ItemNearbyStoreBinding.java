package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeFrameLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ItemNearbyStoreBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeFrameLayout shapeFrame;

    @NonNull
    public final DuImageLoaderView storeImage;

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView addressText;


    /**
     * storeImage is taken from the fourth argument, not the third. Both are DuImageLoaderView, so
     * the compiler cannot catch a mix-up. nameText and addressText are both AppCompatTextView and
     * are likewise matched by position only.
     */
    public ItemNearbyStoreBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ShapeFrameLayout shapeFrame,
                                     @NonNull DuImageLoaderView view,
                                     @NonNull DuImageLoaderView storeImage,
                                   @NonNull View dividerView,
                                   @NonNull AppCompatTextView nameText,
                                   @NonNull AppCompatTextView addressText) {
        this.rootView = rootView;
        this.shapeFrame = shapeFrame;
        this.storeImage = storeImage;
        this.dividerView = dividerView;
        this.nameText = nameText;
        this.addressText = addressText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
