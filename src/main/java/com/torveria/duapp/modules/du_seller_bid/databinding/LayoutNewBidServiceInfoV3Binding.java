package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BidProtocolControlItemViewV3;

/**
 * Holds the service-info block, which contains two protocol control items separated by plain
 * views.
 */
public final class LayoutNewBidServiceInfoV3Binding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;
    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;
    @NonNull
    public final ShapeLinearLayout shapeLinearLayout;
    @NonNull
    public final BidProtocolControlItemViewV3 firstControlItemView;
    @NonNull
    public final BidProtocolControlItemViewV3 secondControlItemView;

    /**
     * The first ShapeLinearLayout is the root and the second is the inner container. The two View
     * and two control-item arguments keep their positional first/second order.
     */
    public LayoutNewBidServiceInfoV3Binding(@NonNull ShapeLinearLayout shapeLinearLayout, @NonNull View view, @NonNull View view2, @NonNull ShapeLinearLayout shapeLinearLayout2, @NonNull BidProtocolControlItemViewV3 bidProtocolControlItemViewV3, @NonNull BidProtocolControlItemViewV3 bidProtocolControlItemViewV32) {
        this.rootView = shapeLinearLayout;
        this.firstView = view;
        this.secondView = view2;
        this.shapeLinearLayout = shapeLinearLayout2;
        this.firstControlItemView = bidProtocolControlItemViewV3;
        this.secondControlItemView = bidProtocolControlItemViewV32;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

}
