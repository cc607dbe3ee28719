package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.order.view.OrderCommonProductView;

/**
 * Delivery-detail product block: title, divider and product view under one ConstraintLayout root,
 * each assigned once.
 */
public final class LayoutDeliverDetailProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final OrderCommonProductView productView;

  /**
   * Order is root, divider, title, product. divider is a plain View, so any view type fits that
   * slot.
   */
  public LayoutDeliverDetailProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView titleText,
      @NonNull OrderCommonProductView productView) {
    this.rootView = rootView;
    this.divider = divider;
    this.titleText = titleText;
    this.productView = productView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
