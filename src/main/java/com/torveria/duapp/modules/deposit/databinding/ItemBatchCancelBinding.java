package com.torveria.duapp.modules.deposit.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.order.view.OrderCommonProductView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Same shape as the appointment batch-cancel row: root, divider, icon and product view, each
 * assigned once here.
 */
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
   * divider is typed as a plain View, so any view, including the root, is accepted in that slot.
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

    @NonNull
    public static ItemBatchCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_batch_cancel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBatchCancelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBatchCancelBinding bind(@NonNull View rootView) {
        View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (divider == null) throw new NullPointerException("Missing required view with ID: divider");
        DuIconsTextView iconText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconText == null) throw new NullPointerException("Missing required view with ID: iconText");
        OrderCommonProductView productView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.productView);
        if (productView == null) throw new NullPointerException("Missing required view with ID: productView");
        return new ItemBatchCancelBinding((ConstraintLayout) rootView, divider, iconText, productView);
    }
}
