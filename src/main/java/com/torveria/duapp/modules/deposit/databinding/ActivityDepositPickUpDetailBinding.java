package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DepositTwicePayView;
import com.torveria.duapp.modules.du_mall_common.order.view.OrderButtonListViewV2;

/**
 * Holds the root, the button list, the list and the twice-pay view. All are final, so the binding
 * stays tied to the views it was built with.
 */
public final class ActivityDepositPickUpDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OrderButtonListViewV2 orderButtonListView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DepositTwicePayView twicePayView;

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

    @androidx.annotation.NonNull
    public static ActivityDepositPickUpDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityDepositPickUpDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.activity_deposit_pick_up_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityDepositPickUpDetailBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View orderButtonListViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.orderButtonListView);
        if (orderButtonListViewView == null) throw new NullPointerException("Missing required view with ID: orderButtonListView");
        android.view.View recyclerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerViewView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        android.view.View twicePayViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.twicePayView);
        if (twicePayViewView == null) throw new NullPointerException("Missing required view with ID: twicePayView");
        return new ActivityDepositPickUpDetailBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.modules.du_mall_common.order.view.OrderButtonListViewV2) orderButtonListViewView, (androidx.recyclerview.widget.RecyclerView) recyclerViewView, (com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DepositTwicePayView) twicePayViewView);
    }
}
