package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Built only through the constructor. feeTariffContainer is kept as given, and getRoot returns the
 * ConstraintLayout.
 */
public final class LayoutNewBidFeeListV3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout feeTariffContainer;

  public LayoutNewBidFeeListV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout feeTariffContainer) {
    this.rootView = rootView;
    this.feeTariffContainer = feeTariffContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
