package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.dutoolbar.DuToolbar;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * rootLayout and contentLayout are both ShapeLinearLayout. Swapping the first two constructor
 * arguments would still compile and make getRoot return the wrong one.
 */
public final class ActivityCheckoutCounterV2Binding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootLayout;
    @NonNull
    public final ShapeLinearLayout contentLayout;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final DuImageLoaderView logoImage;
    @NonNull
    public final DuToolbar toolbar;

    /**
     * Arguments are stored as given. Nothing checks that they belong to one view tree.
     */
    public ActivityCheckoutCounterV2Binding(@NonNull ShapeLinearLayout rootLayout,
                                            @NonNull ShapeLinearLayout contentLayout,
                                            @NonNull FrameLayout containerLayout,
                                            @NonNull DuImageLoaderView logoImage,
                                            @NonNull DuToolbar toolbar
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.containerLayout = containerLayout;
        this.logoImage = logoImage;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
