/*
 * Binds the item_appoint_batch_cancel layout. inflate builds the view tree, and bind resolves
 * three required children for the constructor plus itemRadio, which it assigns afterwards. A
 * missing id ends bind with a NullPointerException naming it, and getRoot returns the
 * ConstraintLayout root.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.order.view.OrderCommonProductView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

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
     * Filled only by bind after construction, and null when the binding comes straight from the
     * constructor; typed as a plain View, so any view class under that id is accepted.
     */
    @androidx.annotation.NonNull
    public android.view.View itemRadio;

  /**
   * Plain field assignment with no lookup; use bind to get a binding whose views come from the
   * inflated layout.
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

    @androidx.annotation.NonNull
    public static ItemAppointBatchCancelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must not be null; the tree is inflated with attach set
     * to false and then added with addView.
     */
    @androidx.annotation.NonNull
    public static ItemAppointBatchCancelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.item_appoint_batch_cancel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemAppointBatchCancelBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // The lookup order of divider, iconText, productView and then itemRadio decides which id
        // the error names when several are missing.
        android.view.View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (dividerView == null) throw new NullPointerException("Missing required view with ID: divider");
        android.view.View iconTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconTextView == null) throw new NullPointerException("Missing required view with ID: iconText");
        android.view.View productViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.productView);
        if (productViewView == null) throw new NullPointerException("Missing required view with ID: productView");
        // The root cast requires a ConstraintLayout at the top, and the child casts require each
        // found view to be the declared class or a subclass.
        ItemAppointBatchCancelBinding binding = new ItemAppointBatchCancelBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.view.View) dividerView, (com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView) iconTextView, (com.torveria.duapp.modules.du_mall_common.order.view.OrderCommonProductView) productViewView);
        binding.itemRadio = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.itemRadio);
        if (binding.itemRadio == null) throw new NullPointerException("Missing required view with ID: itemRadio");
        return binding;
    }
}
