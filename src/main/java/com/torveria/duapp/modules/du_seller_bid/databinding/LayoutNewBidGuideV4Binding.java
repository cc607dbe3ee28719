package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.seller.view.BidGuideCommonView;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BidGuidePriceItemView;

/**
 * Both child views are supplied by the caller. getRoot returns the ConstraintLayout that is passed
 * in.
 */
public final class LayoutNewBidGuideV4Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BidGuideCommonView bidGuideCommonView;

  @NonNull
  public final BidGuidePriceItemView recommendItemView;

  public LayoutNewBidGuideV4Binding(@NonNull ConstraintLayout rootView,
      @NonNull BidGuideCommonView bidGuideCommonView,
      @NonNull BidGuidePriceItemView recommendItemView) {
    this.rootView = rootView;
    this.bidGuideCommonView = bidGuideCommonView;
    this.recommendItemView = recommendItemView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
