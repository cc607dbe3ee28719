package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.view.DarkThemeDuImageLoaderView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Holds the order section views under a ConstraintLayout root. Every field is final and assigned
 * once in the constructor.
 */
public final class LayoutImcOrderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final DuImageLoaderView loaderView;
    @NonNull
    public final DarkThemeDuImageLoaderView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;

    /**
     * imageView comes before loaderView, and textOne before textTwo. The two text slots share a
     * type, so swapping them compiles and binds each field to the wrong view.
     */
    public LayoutImcOrderBinding(@NonNull ConstraintLayout rootLayout,
                                 @NonNull FrameLayout frameLayout, @NonNull DarkThemeDuImageLoaderView imageView,
                                 @NonNull DuImageLoaderView loaderView, @NonNull RecyclerView recyclerView,
                                 @NonNull TextView textOne, @NonNull TextView textTwo) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.loaderView = loaderView;
        this.recyclerView = recyclerView;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
