package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Built only through the constructor. priceText and priceIcon are kept as given, for callers to
 * update directly.
 */
public final class LayoutNewBidBottomSetLowPriceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final DuIconsTextView priceIcon;

  public LayoutNewBidBottomSetLowPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView priceText, @NonNull DuIconsTextView priceIcon) {
    this.rootView = rootView;
    this.priceText = priceText;
    this.priceIcon = priceIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
