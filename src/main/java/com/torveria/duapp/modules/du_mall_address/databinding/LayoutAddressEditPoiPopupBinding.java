/*
 * Holds the POI popup's FrameLayout root and its MallMaxHeightRecyclerView list, both passed in by
 * the caller through the constructor. getRoot returns the frame.
 */
package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.views.MallMaxHeightRecyclerView;

public final class LayoutAddressEditPoiPopupBinding implements ViewBinding {
    @NonNull
    public final MallMaxHeightRecyclerView recyclerView;
    @NonNull
    public final FrameLayout rootView;

    /**
     * No lookup happens here, so the caller decides which views are bound.
     */
    public LayoutAddressEditPoiPopupBinding(@NonNull FrameLayout rootView, @NonNull MallMaxHeightRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
