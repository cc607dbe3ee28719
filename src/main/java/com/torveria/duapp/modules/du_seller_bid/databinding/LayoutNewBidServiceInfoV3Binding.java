/*
 * Holds the root ShapeLinearLayout of a layout, two BidProtocolControlItemViewV3 rows, two plain
 * line views and an inner ShapeLinearLayout. The constructor stores what it is given, and getRoot
 * returns the root with its concrete type.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BidProtocolControlItemViewV3;

public final class LayoutNewBidServiceInfoV3Binding implements ViewBinding {
    @NonNull
    public final com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout rootView;

    @NonNull
    public final android.view.View lineService1;

    @NonNull
    public final android.view.View lineService2;

    @NonNull
    public final com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout layout;

    /**
     * service1 and service2 share one type, as do lineService1 and lineService2, so the
     * constructor's argument order alone decides which row and line each field names.
     */
    @NonNull
    public final BidProtocolControlItemViewV3 service1;

    @NonNull
    public final BidProtocolControlItemViewV3 service2;

    /** The callers build this binding from the views they find, in this order. */
    public LayoutNewBidServiceInfoV3Binding(@NonNull com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout rootView, @NonNull android.view.View lineService1, @NonNull android.view.View lineService2, @NonNull com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout layout, @NonNull BidProtocolControlItemViewV3 service1, @NonNull BidProtocolControlItemViewV3 service2) {
        this.rootView = rootView;
        this.lineService1 = lineService1;
        this.lineService2 = lineService2;
        this.layout = layout;
        this.service1 = service1;
        this.service2 = service2;
    }

    /**
     * Returns the same object that was passed as the first constructor argument.
     */
    @Override
    @NonNull
    public com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout getRoot() {
        return rootView;
    }
}
