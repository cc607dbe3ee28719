/*
 * Wraps an inflated layout whose root is a ConstraintLayout, exposing one required LinearLayout
 * child and one optional one. inflate creates the tree and always hands it to bind. bind fails
 * fast with NullPointerException when the required child is absent. It leaves llContent null when
 * that id is not found, so callers must null-check it.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutNewBidBottomRuleV3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  public LayoutNewBidBottomRuleV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
    /** Found by bind(); named as the callers use it. */
    public android.widget.LinearLayout llContent;


    @NonNull
    public static LayoutNewBidBottomRuleV3Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewBidBottomRuleV3Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_new_bid_bottom_rule_v3, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewBidBottomRuleV3Binding bind(@NonNull View rootView) {
        LinearLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayout == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        LayoutNewBidBottomRuleV3Binding binding = new LayoutNewBidBottomRuleV3Binding((ConstraintLayout) rootView, contentLayout);
        binding.llContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llContent);
        return binding;
    }
}
