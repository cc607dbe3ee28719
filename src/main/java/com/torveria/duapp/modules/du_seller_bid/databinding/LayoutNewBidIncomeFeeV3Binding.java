package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class LayoutNewBidIncomeFeeV3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView feeView;

  @NonNull
  public final TextView incomeAmountView;

  @NonNull
  public final TextView incomeTextView;

  @NonNull
  public final IconFontTextView tipsView;

  @NonNull
  public final FontText titleView;

  /**
   * rootView is the fourth parameter, after three TextViews. feeView, incomeAmountView and
   * incomeTextView share that type, so their order must follow the parameter names or the fields
   * get crossed.
   */
  public LayoutNewBidIncomeFeeV3Binding(@NonNull TextView feeView,
      @NonNull TextView incomeAmountView, @NonNull TextView incomeTextView,
      @NonNull ConstraintLayout rootView, @NonNull FontText titleView,
      @NonNull IconFontTextView tipsView) {
    this.rootView = rootView;
    this.feeView = feeView;
    this.tipsView = tipsView;
    this.incomeTextView = incomeTextView;
    this.incomeAmountView = incomeAmountView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
