package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.order.view.OrderCommonProductView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Row binding for the appointment batch-cancel list. It holds a divider, an icon and a product
 * view under a ConstraintLayout root.
 */
public final class ItemAppointBatchCancelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final DuIconsTextView iconText;

  @NonNull
  public final OrderCommonProductView productView;

  /**
   * All fields are final, so they are set here once and never reassigned.
   */
  public ItemAppointBatchCancelBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull DuIconsTextView iconText, @NonNull OrderCommonProductView productView) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconText = iconText;
    this.productView = productView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
