/*
 * Binds a ConstraintLayout-rooted layout holding two required custom views, a BidGuideCommonView
 * and a BidGuidePriceItemView, with no optional fields. Both inflate overloads end in bind. bind
 * throws a NullPointerException naming the first missing child and otherwise returns a binding
 * whose two fields are non-null.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.seller.view.BidGuideCommonView;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BidGuidePriceItemView;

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

    @NonNull
    public static LayoutNewBidGuideV4Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Null parent and no attach; the caller adds the root to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewBidGuideV4Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root for bind to cast;
        // attaching, if asked, happens next.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_new_bid_guide_v4, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewBidGuideV4Binding bind(@NonNull View rootView) {
        // Typed lookups: a view of another class under either id fails with ClassCastException at
        // the assignment, before the null check runs.
        BidGuideCommonView bidGuideCommonView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.bidGuideCommonView);
        if (bidGuideCommonView == null) throw new NullPointerException("Missing required view with ID: bidGuideCommonView");
        BidGuidePriceItemView recommendItemView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recommendItemView);
        if (recommendItemView == null) throw new NullPointerException("Missing required view with ID: recommendItemView");
        // The root cast requires a ConstraintLayout.
        LayoutNewBidGuideV4Binding binding = new LayoutNewBidGuideV4Binding((ConstraintLayout) rootView, bidGuideCommonView, recommendItemView);
        return binding;
    }
}
