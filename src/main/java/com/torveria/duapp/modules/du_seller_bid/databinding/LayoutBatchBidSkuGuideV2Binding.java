/*
 * Holds typed references to the views of one inflated layout: a root ConstraintLayout, a
 * BidGuideCommonView and a BidGuidePriceItemView. Callers get an instance either by inflating the
 * layout through one of the inflate overloads or by handing an already inflated view to bind, and
 * both paths end in bind. bind stops with an exception naming the first required child it cannot
 * find, so a returned binding always has all three fields set.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.seller.view.BidGuideCommonView;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BidGuidePriceItemView;

public final class LayoutBatchBidSkuGuideV2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BidGuideCommonView bidGuideView;

    @NonNull
    public final BidGuidePriceItemView lowestSellPrice;

    public LayoutBatchBidSkuGuideV2Binding(@NonNull ConstraintLayout rootView, @NonNull BidGuideCommonView bidGuideView, @NonNull BidGuidePriceItemView lowestSellPrice) {
        this.rootView = rootView;
        this.bidGuideView = bidGuideView;
        this.lowestSellPrice = lowestSellPrice;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBatchBidSkuGuideV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout parameters are resolved against it.
        // Attaching is left false here so inflate returns the layout's own root, not the parent,
        // and bind needs that root.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_batch_bid_sku_guide_v2, parent, false);
        // When attachToParent is true the parent must be non-null, since the root is added to it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBatchBidSkuGuideV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBatchBidSkuGuideV2Binding bind(@NonNull View rootView) {
        BidGuideCommonView bidGuideView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.bidGuideView);
        if (bidGuideView == null) throw new NullPointerException("Missing required view with ID: bidGuideView");
        BidGuidePriceItemView lowestSellPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.lowestSellPrice);
        if (lowestSellPrice == null) throw new NullPointerException("Missing required view with ID: lowestSellPrice");
        return new LayoutBatchBidSkuGuideV2Binding((ConstraintLayout) rootView, bidGuideView, lowestSellPrice);
    }
}
