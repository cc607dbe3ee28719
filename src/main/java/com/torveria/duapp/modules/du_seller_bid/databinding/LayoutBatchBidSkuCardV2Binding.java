/*
 * Binds the six child views of the layout_batch_bid_sku_card_v2 layout to a ShapeLinearLayout
 * root. Both inflate overloads finish in bind(). bind() finds each child by id in constructor
 * order and throws on the first missing one. A returned binding therefore has all six children
 * set, and nothing is filled afterwards.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard.BatchBidSkuAfterSalesViewV2;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard.BatchBidSkuInputPriceViewNewV2;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard.BatchBidSkuMatchGuideViewV2;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard.BatchBidSkuServiceViewV3;

public final class LayoutBatchBidSkuCardV2Binding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    /**
     * divider accepts any View, so any of the other children could be passed in its place and
     * still compile. Keep the declared order.
     */
    public LayoutBatchBidSkuCardV2Binding(@NonNull ShapeLinearLayout rootView, @NonNull FrameLayout flPriceGuideContainer, @NonNull BatchBidSkuInputPriceViewNewV2 priceView, @NonNull View divider, @NonNull BatchBidSkuAfterSalesViewV2 afterSalesView, @NonNull BatchBidSkuMatchGuideViewV2 matchGuideView, @NonNull BatchBidSkuServiceViewV3 serviceView) {
        this.rootView = rootView;
        this.flPriceGuideContainer = flPriceGuideContainer;
        this.priceView = priceView;
        this.divider = divider;
        this.afterSalesView = afterSalesView;
        this.matchGuideView = matchGuideView;
        this.serviceView = serviceView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns rootView, not the FrameLayout flPriceGuideContainer.
        return this.rootView;
    }

    /**
     * A FrameLayout found by the flPriceGuideContainer id. It is a child, separate from the
     * ShapeLinearLayout root.
     */
    @NonNull
    public final FrameLayout flPriceGuideContainer;

    /**
     * BatchBidSkuInputPriceViewNewV2 is required. Each custom child type here differs from the
     * others, so only divider's slot is open to a mix-up.
     */
    @NonNull
    public final BatchBidSkuInputPriceViewNewV2 priceView;

    @NonNull
    public final View divider;

    @NonNull
    public final BatchBidSkuAfterSalesViewV2 afterSalesView;

    @NonNull
    public final BatchBidSkuMatchGuideViewV2 matchGuideView;

    @NonNull
    public final BatchBidSkuServiceViewV3 serviceView;

    /**
     * false returns the root, not the parent. attachToParent true needs a non-null parent for the
     * addView below.
     */
    @NonNull
    public static LayoutBatchBidSkuCardV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_batch_bid_sku_card_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Delegates with no parent and no attaching, so the root comes back detached.
     */
    @NonNull
    public static LayoutBatchBidSkuCardV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Checks run from flPriceGuideContainer to serviceView. If priceView and serviceView are both
     * absent, the message names priceView.
     */
    @NonNull
    public static LayoutBatchBidSkuCardV2Binding bind(@NonNull View rootView) {
        FrameLayout flPriceGuideContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.flPriceGuideContainer);
        if (flPriceGuideContainer == null) throw new NullPointerException("Missing required view with ID: flPriceGuideContainer");
        BatchBidSkuInputPriceViewNewV2 priceView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceView);
        if (priceView == null) throw new NullPointerException("Missing required view with ID: priceView");
        View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (divider == null) throw new NullPointerException("Missing required view with ID: divider");
        BatchBidSkuAfterSalesViewV2 afterSalesView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.afterSalesView);
        if (afterSalesView == null) throw new NullPointerException("Missing required view with ID: afterSalesView");
        BatchBidSkuMatchGuideViewV2 matchGuideView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.matchGuideView);
        if (matchGuideView == null) throw new NullPointerException("Missing required view with ID: matchGuideView");
        BatchBidSkuServiceViewV3 serviceView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.serviceView);
        if (serviceView == null) throw new NullPointerException("Missing required view with ID: serviceView");
        // The cast throws ClassCastException unless the root is a ShapeLinearLayout.
        return new LayoutBatchBidSkuCardV2Binding((ShapeLinearLayout) rootView, flPriceGuideContainer, priceView, divider, afterSalesView, matchGuideView, serviceView);
    }
}
