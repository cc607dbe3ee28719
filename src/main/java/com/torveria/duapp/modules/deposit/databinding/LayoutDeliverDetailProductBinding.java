/*
 * Binds the layout_deliver_detail_product layout. inflate creates the tree, and bind resolves
 * divider, titleText and productView for the constructor, then sets itemFsNo in a mutable field.
 * Lookups run in that order, and the first id not found aborts with a NullPointerException naming
 * it; getRoot returns the ConstraintLayout root.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.order.view.OrderCommonProductView;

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
     * Only bind writes this field, after the constructor; it stays null otherwise and, being
     * non-final, callers can replace it.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView itemFsNo;

  /**
   * Takes views that are already resolved; no lookup or validation happens here.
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

    @androidx.annotation.NonNull
    public static LayoutDeliverDetailProductBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView throws after the
     * layout is inflated.
     */
    @androidx.annotation.NonNull
    public static LayoutDeliverDetailProductBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_deliver_detail_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutDeliverDetailProductBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // If divider and productView are both missing, the error names divider because it is
        // checked first.
        android.view.View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (dividerView == null) throw new NullPointerException("Missing required view with ID: divider");
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        android.view.View productViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.productView);
        if (productViewView == null) throw new NullPointerException("Missing required view with ID: productView");
        // divider is cast only to View, so any view class passes; titleText must be a TextView and
        // productView an OrderCommonProductView.
        LayoutDeliverDetailProductBinding binding = new LayoutDeliverDetailProductBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.view.View) dividerView, (android.widget.TextView) titleTextView, (com.torveria.duapp.modules.du_mall_common.order.view.OrderCommonProductView) productViewView);
        binding.itemFsNo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.itemFsNo);
        if (binding.itemFsNo == null) throw new NullPointerException("Missing required view with ID: itemFsNo");
        return binding;
    }
}
