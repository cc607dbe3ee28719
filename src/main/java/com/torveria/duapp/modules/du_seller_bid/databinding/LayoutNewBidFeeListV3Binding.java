/*
 * Binds a ConstraintLayout-rooted layout with one required LinearLayout, feeTariffContainer, and
 * one optional LinearLayout, llFeeList. Both inflate overloads end in bind, which throws a
 * NullPointerException when the required container is missing. Otherwise bind builds the binding
 * and looks up llFeeList, leaving it null when absent.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutNewBidFeeListV3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout feeTariffContainer;

  public LayoutNewBidFeeListV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout feeTariffContainer) {
    this.rootView = rootView;
    this.feeTariffContainer = feeTariffContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
    /** Found by bind(); named as the callers use it. */
    public android.widget.LinearLayout llFeeList;


    @NonNull
    public static LayoutNewBidFeeListV3Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewBidFeeListV3Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the return value is the layout's own root, which bind casts to
        // ConstraintLayout.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_new_bid_fee_list_v3, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewBidFeeListV3Binding bind(@NonNull View rootView) {
        LinearLayout feeTariffContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.feeTariffContainer);
        if (feeTariffContainer == null) throw new NullPointerException("Missing required view with ID: feeTariffContainer");
        LayoutNewBidFeeListV3Binding binding = new LayoutNewBidFeeListV3Binding((ConstraintLayout) rootView, feeTariffContainer);
        // No exception for this id; a null llFeeList means the layout has no such view.
        binding.llFeeList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llFeeList);
        return binding;
    }
}
