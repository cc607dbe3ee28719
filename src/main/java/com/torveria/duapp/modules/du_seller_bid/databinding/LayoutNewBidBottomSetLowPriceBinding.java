/*
 * Binds a LinearLayout-rooted layout with two required children, a price text and a price icon,
 * plus two optional text views. Both inflate overloads end in bind, so the same checks apply
 * whether the tree was just inflated or built elsewhere. Required children are checked one at a
 * time, and the first absent one throws a NullPointerException naming it. tvDesc and tvSet are
 * looked up after construction and stay null when absent.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutNewBidBottomSetLowPriceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final DuIconsTextView priceIcon;

  public LayoutNewBidBottomSetLowPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView priceText, @NonNull DuIconsTextView priceIcon) {
    this.rootView = rootView;
    this.priceText = priceText;
    this.priceIcon = priceIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvDesc;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvSet;


    @NonNull
    public static LayoutNewBidBottomSetLowPriceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no container, no layout parameters from a
        // parent, nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewBidBottomSetLowPriceBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the layout's own root View is returned, which bind
        // needs; attaching is done by hand below when asked.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_new_bid_bottom_set_low_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewBidBottomSetLowPriceBinding bind(@NonNull View rootView) {
        TextView priceText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceText);
        if (priceText == null) throw new NullPointerException("Missing required view with ID: priceText");
        DuIconsTextView priceIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceIcon);
        if (priceIcon == null) throw new NullPointerException("Missing required view with ID: priceIcon");
        // Built only once both required views are found; the root cast fails with
        // ClassCastException if the layout root is not a LinearLayout.
        LayoutNewBidBottomSetLowPriceBinding binding = new LayoutNewBidBottomSetLowPriceBinding((LinearLayout) rootView, priceText, priceIcon);
        binding.tvDesc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvDesc);
        binding.tvSet = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvSet);
        return binding;
    }
}
