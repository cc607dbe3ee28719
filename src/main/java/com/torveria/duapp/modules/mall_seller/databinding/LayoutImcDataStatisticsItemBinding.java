package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.view.DarkThemeDuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;
import com.torveria.duapp.modules.mall_seller.merchant.center.widget.IMCDataStatisticsItemTitleView;

/**
 * Holds the views of the data statistics item layout. Every field is final and set once by the
 * constructor, so a binding never switches to another view afterwards.
 */
public final class LayoutImcDataStatisticsItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final DuIconsTextView iconView;
    @NonNull
    public final DarkThemeDuImageLoaderView imageView;
    @NonNull
    public final IMCDataStatisticsItemTitleView titleView;

    /**
     * The argument order is image, title, icon. This differs from the field list, so callers must
     * follow this signature.
     */
    public LayoutImcDataStatisticsItemBinding(@NonNull ConstraintLayout rootLayout,
                                              @NonNull DarkThemeDuImageLoaderView imageView,
                                              @NonNull IMCDataStatisticsItemTitleView titleView,
                                              @NonNull DuIconsTextView iconView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleView = titleView;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
