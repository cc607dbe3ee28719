/*
 * Holds a ShapeLinearLayout root, a divider, an inner ShapeLinearLayout container and a
 * BatchBidServiceItemViewV3. All are passed to the constructor and stored without checks, and
 * getRoot() returns the root as View.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.BatchBidServiceItemViewV3;

public final class LayoutBatchBidServiceSelectV3Binding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    /**
     * rootView and container share the ShapeLinearLayout type, so swapping the first and third
     * arguments compiles.
     */
    public LayoutBatchBidServiceSelectV3Binding(@NonNull ShapeLinearLayout rootView, @NonNull View divider, @NonNull ShapeLinearLayout container, @NonNull BatchBidServiceItemViewV3 serviceView) {
        this.rootView = rootView;
        this.divider = divider;
        this.container = container;
        this.serviceView = serviceView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public final View divider;

    @NonNull
    public final ShapeLinearLayout container;

    @NonNull
    public final BatchBidServiceItemViewV3 serviceView;
}
