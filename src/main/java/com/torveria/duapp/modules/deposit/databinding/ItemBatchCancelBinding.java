/*
 * Holds four views of a batch-cancel list item in final fields set by the constructor; with no
 * inflate or bind method here, callers must find the views and pass them in. getRoot returns the
 * ConstraintLayout given as root.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.order.view.OrderCommonProductView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class ItemBatchCancelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final DuIconsTextView iconText;

  @NonNull
  public final OrderCommonProductView productView;

  /**
   * Stores references only; nothing checks that the views belong to one tree.
   */
  public ItemBatchCancelBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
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
