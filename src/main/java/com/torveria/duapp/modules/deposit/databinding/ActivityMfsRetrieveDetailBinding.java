/*
 * Inflates and binds a screen with a ConstraintLayout root holding an OrderButtonListViewV2, a
 * DepositKFView, a PlaceholderLayout and a RecyclerView. It also keeps recyclerContent and
 * bottomBtnView in non-final fields. bind resolves the four constructor views, constructs the
 * binding and then resolves the two others. It throws a NullPointerException for the first id not
 * found below the root.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.modules.depositv2.module.inwarehouse.view.detail.DepositKFView;
import com.torveria.duapp.modules.du_mall_common.order.view.OrderButtonListViewV2;

public final class ActivityMfsRetrieveDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OrderButtonListViewV2 orderButtonListView;

  @NonNull
  public final DepositKFView kfView;

  @NonNull
  public final PlaceholderLayout placeholderLayout;

  @NonNull
  public final RecyclerView recyclerView;
    /**
     * Set by bind after the constructor; both extra fields stay null on a binding built without
     * bind.
     */
    @androidx.annotation.NonNull
    public androidx.recyclerview.widget.RecyclerView recyclerContent;
    /**
     * Same class as orderButtonListView, but looked up under its own id in bind.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.modules.du_mall_common.order.view.OrderButtonListViewV2 bottomBtnView;

  public ActivityMfsRetrieveDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrderButtonListViewV2 orderButtonListView, @NonNull DepositKFView kfView,
      @NonNull PlaceholderLayout placeholderLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.orderButtonListView = orderButtonListView;
    this.kfView = kfView;
    this.placeholderLayout = placeholderLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @androidx.annotation.NonNull
    public static ActivityMfsRetrieveDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityMfsRetrieveDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // inflate never attaches here. With attachToParent true the root is added afterwards,
        // which requires a non-null parent.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.activity_mfs_retrieve_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityMfsRetrieveDetailBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Each id is checked right after its lookup, so binding stops at the first gap. For
        // example, a missing kfView is reported even if placeholderLayout is also missing.
        android.view.View orderButtonListViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.orderButtonListView);
        if (orderButtonListViewView == null) throw new NullPointerException("Missing required view with ID: orderButtonListView");
        android.view.View kfViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.kfView);
        if (kfViewView == null) throw new NullPointerException("Missing required view with ID: kfView");
        android.view.View placeholderLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.placeholderLayout);
        if (placeholderLayoutView == null) throw new NullPointerException("Missing required view with ID: placeholderLayout");
        android.view.View recyclerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerViewView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        // The casts in this call throw ClassCastException if the root is not a ConstraintLayout or
        // a found view has another class.
        ActivityMfsRetrieveDetailBinding binding = new ActivityMfsRetrieveDetailBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.modules.du_mall_common.order.view.OrderButtonListViewV2) orderButtonListViewView, (com.torveria.duapp.modules.depositv2.module.inwarehouse.view.detail.DepositKFView) kfViewView, (com.torveria.duapp.common.widget.PlaceholderLayout) placeholderLayoutView, (androidx.recyclerview.widget.RecyclerView) recyclerViewView);
        binding.recyclerContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerContent);
        if (binding.recyclerContent == null) throw new NullPointerException("Missing required view with ID: recyclerContent");
        // The explicit cast and the field's type both name OrderButtonListViewV2, so a different
        // view class under this id fails here, before the null check.
        binding.bottomBtnView = (com.torveria.duapp.modules.du_mall_common.order.view.OrderButtonListViewV2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.bottomBtnView);
        if (binding.bottomBtnView == null) throw new NullPointerException("Missing required view with ID: bottomBtnView");
        return binding;
    }
}
