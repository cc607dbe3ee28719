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
 * Holds the v2 order section views under a ConstraintLayout root. Every field is final and
 * assigned once in the constructor.
 */
public final class LayoutImcOrderV2Binding implements ViewBinding {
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
    public final TextView textView;

    /**
     * imageView comes before loaderView, and recyclerView before textView. The frame is the second
     * argument, right after the root.
     */
    public LayoutImcOrderV2Binding(@NonNull ConstraintLayout rootLayout,
                                   @NonNull FrameLayout frameLayout, @NonNull DarkThemeDuImageLoaderView imageView,
                                   @NonNull DuImageLoaderView loaderView, @NonNull RecyclerView recyclerView,
                                   @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.loaderView = loaderView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout given as the first argument.
        return this.rootLayout;
    }
}
