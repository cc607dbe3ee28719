/*
 * Binds the layout_deliver_more_product layout. inflate creates the tree, and bind finds iconText
 * for the constructor and then tvTotalNum for a field filled in afterwards. A missing id ends bind
 * with a NullPointerException naming it; getRoot returns the ConstraintLayout root.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutDeliverMoreProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DuIconsTextView iconText;
    /**
     * Written only by bind after construction, so it is null on a binding created through the
     * constructor.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvTotalNum;

  public LayoutDeliverMoreProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull DuIconsTextView iconText) {
    this.rootView = rootView;
    this.iconText = iconText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @androidx.annotation.NonNull
    public static LayoutDeliverMoreProductBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, since the root is added with addView after
     * inflation.
     */
    @androidx.annotation.NonNull
    public static LayoutDeliverMoreProductBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_deliver_more_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutDeliverMoreProductBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View iconTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconTextView == null) throw new NullPointerException("Missing required view with ID: iconText");
        // The casts require a ConstraintLayout root and a DuIconsTextView under iconText, or they
        // throw ClassCastException.
        LayoutDeliverMoreProductBinding binding = new LayoutDeliverMoreProductBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView) iconTextView);
        // Runs after the binding exists, so a missing tvTotalNum discards an otherwise complete
        // binding.
        binding.tvTotalNum = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTotalNum);
        if (binding.tvTotalNum == null) throw new NullPointerException("Missing required view with ID: tvTotalNum");
        return binding;
    }
}
