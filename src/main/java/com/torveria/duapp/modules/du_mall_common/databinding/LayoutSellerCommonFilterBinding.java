/*
 * Holds a filter layout's ConstraintLayout root, a FrameLayout container and a max-height recycler
 * list, all supplied through the constructor; getRoot returns the root.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.views.MallMaxHeightRecyclerView;

public final class LayoutSellerCommonFilterBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout filterContainer;

    /** The filter list (the constructor's third view), under the name its user reads. */
    @NonNull
    public final MallMaxHeightRecyclerView recyclerFilter;

    /**
     * The third argument is named filterPopupView but is stored in recyclerFilter; no field
     * carries the parameter's name.
     */
    public LayoutSellerCommonFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout filterContainer,
            @NonNull MallMaxHeightRecyclerView filterPopupView) {
        this.rootLayout = rootView;
        this.filterContainer = filterContainer;
        this.recyclerFilter = filterPopupView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
