package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.view.DarkThemeDuImageLoaderView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.mall_seller.widget.RecyclerHIndicator;

/**
 * Holds the nine views of the deposit layout. All fields are final and fixed once constructed.
 */
public final class LayoutImcDepositBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final DuImageLoaderView loaderView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerHIndicator indicator;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final DarkThemeDuImageLoaderView imageView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final View dividerView;

    /**
     * Pass arguments in this order, not the field order: dividerView comes second, and imageView
     * comes before loaderView. dividerView is a plain View, so any other view also fits that slot
     * without a compile error.
     */
    public LayoutImcDepositBinding(@NonNull ConstraintLayout rootLayout,
                                   @NonNull View dividerView, @NonNull FrameLayout frameLayout,
                                   @NonNull RecyclerHIndicator indicator, @NonNull RelativeLayout relativeLayout,
                                   @NonNull RecyclerView recyclerView, @NonNull DarkThemeDuImageLoaderView imageView,
                                   @NonNull DuImageLoaderView loaderView, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.frameLayout = frameLayout;
        this.indicator = indicator;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.loaderView = loaderView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout given as the first argument.
        return this.rootLayout;
    }
}
