/*
 * Binds a ConstraintLayout-rooted layout holding a button, a nested ConstraintLayout and four
 * price-related views, all required, plus six optional views. inflate inflates without attaching,
 * optionally adds the root to the given parent, then delegates to bind, so bind is the one place
 * that validates the tree. bind checks the six required children in a fixed order and stops at the
 * first missing one. Only after all pass does it build the binding and fill the optional fields,
 * which may stay null.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.common.widget.font.IconFontTextView;

/**
 * Every required field is final and non-null once bind returns, while the optional fields are
 * public, non-final and writable by any caller.
 */
public final class LayoutNewBidBottomSubmitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final IconFontTextView priceUnitView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final FontText priceViewV2;

  @NonNull
  public final TextView salePriceView;

  public LayoutNewBidBottomSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonView, @NonNull ConstraintLayout contentLayout,
      @NonNull IconFontTextView priceUnitView, @NonNull TextView priceView,
      @NonNull FontText priceViewV2, @NonNull TextView salePriceView) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.contentLayout = contentLayout;
    this.priceUnitView = priceUnitView;
    this.priceView = priceView;
    this.priceViewV2 = priceViewV2;
    this.salePriceView = salePriceView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView btSubmit;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView customDepositFee;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView icDepositTip;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvCashDeposit;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.common.widget.font.FontText tvDeposit;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvMarginTip;


    @NonNull
    public static LayoutNewBidBottomSubmitBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // A null parent and a false flag mean the root is returned unattached and without
        // parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewBidBottomSubmitBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is passed only so the inflater can create matching layout
        // parameters for the root.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_new_bid_bottom_submit, parent, false);
        if (attachToParent) {
            // When true, parent must be non-null; the root is appended as the parent's last child.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewBidBottomSubmitBinding bind(@NonNull View rootView) {
        // Lookups search the root's descendants, not the root itself. The checks run in the same
        // order as the constructor arguments, so the first missing id in this list is the one
        // reported.
        Button buttonView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.buttonView);
        if (buttonView == null) throw new NullPointerException("Missing required view with ID: buttonView");
        ConstraintLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayout == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        IconFontTextView priceUnitView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceUnitView);
        if (priceUnitView == null) throw new NullPointerException("Missing required view with ID: priceUnitView");
        TextView priceView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceView);
        if (priceView == null) throw new NullPointerException("Missing required view with ID: priceView");
        FontText priceViewV2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceViewV2);
        if (priceViewV2 == null) throw new NullPointerException("Missing required view with ID: priceViewV2");
        TextView salePriceView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.salePriceView);
        if (salePriceView == null) throw new NullPointerException("Missing required view with ID: salePriceView");
        // The root cast assumes a ConstraintLayout; a layout with a different root type throws
        // ClassCastException here.
        LayoutNewBidBottomSubmitBinding binding = new LayoutNewBidBottomSubmitBinding((ConstraintLayout) rootView, buttonView, contentLayout, priceUnitView, priceView, priceViewV2, salePriceView);
        // Optional lookups come after construction and never throw. A missing id simply leaves
        // that field null, so tvDeposit and the other five need null checks before use.
        binding.btSubmit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.btSubmit);
        binding.customDepositFee = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.customDepositFee);
        binding.icDepositTip = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.icDepositTip);
        binding.tvCashDeposit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvCashDeposit);
        binding.tvDeposit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvDeposit);
        binding.tvMarginTip = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvMarginTip);
        return binding;
    }
}
