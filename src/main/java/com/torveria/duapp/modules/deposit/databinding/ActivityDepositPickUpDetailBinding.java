/*
 * Holds one screen's views: a ConstraintLayout root, an OrderButtonListViewV2, a RecyclerView and
 * a DepositTwicePayView. There is no inflate or bind here, so the caller finds each view and
 * passes it in, and getRoot returns the root.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DepositTwicePayView;
import com.torveria.duapp.modules.du_mall_common.order.view.OrderButtonListViewV2;

public final class ActivityDepositPickUpDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OrderButtonListViewV2 orderButtonListView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DepositTwicePayView twicePayView;

  /**
   * Stores the arguments as passed, with no checks, in the order root, button list, recycler,
   * twice-pay view.
   */
  public ActivityDepositPickUpDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrderButtonListViewV2 orderButtonListView, @NonNull RecyclerView recyclerView,
      @NonNull DepositTwicePayView twicePayView) {
    this.rootView = rootView;
    this.orderButtonListView = orderButtonListView;
    this.recyclerView = recyclerView;
    this.twicePayView = twicePayView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
