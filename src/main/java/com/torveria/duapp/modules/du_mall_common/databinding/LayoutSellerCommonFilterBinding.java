package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.views.MallMaxHeightRecyclerView;

/**
 * Filter binding that keeps only its ConstraintLayout root and a FrameLayout filter container as
 * fields.
 */
public final class LayoutSellerCommonFilterBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout filterContainer;

    public LayoutSellerCommonFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout filterContainer,
            @NonNull MallMaxHeightRecyclerView filterPopupView) {
        this.rootLayout = rootView;
        this.filterContainer = filterContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
