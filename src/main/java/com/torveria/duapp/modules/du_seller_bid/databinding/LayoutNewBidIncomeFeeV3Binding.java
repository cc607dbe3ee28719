/*
 * Binds a ConstraintLayout-rooted layout with five required children (three text views, a FontText
 * title and an icon-font tips view) plus five optional views. inflate returns the root unattached
 * unless asked. bind then checks the required children in order and throws a NullPointerException
 * naming the first missing one. Otherwise it constructs the binding and fills the optional fields,
 * leaving null any not found.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class LayoutNewBidIncomeFeeV3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView feeView;

  @NonNull
  public final TextView incomeAmountView;

  @NonNull
  public final TextView incomeTextView;

  @NonNull
  public final IconFontTextView tipsView;

  @NonNull
  public final FontText titleView;

  /**
   * Unlike the other bindings in this package, rootView is the fourth parameter, after the three
   * text views and before titleView and tipsView; direct callers must follow this order.
   */
  public LayoutNewBidIncomeFeeV3Binding(@NonNull TextView feeView,
      @NonNull TextView incomeAmountView, @NonNull TextView incomeTextView,
      @NonNull ConstraintLayout rootView, @NonNull FontText titleView,
      @NonNull IconFontTextView tipsView) {
    // Assignments are by name, so the parameter order above has no effect on which field holds
    // which view.
    this.rootView = rootView;
    this.feeView = feeView;
    this.tipsView = tipsView;
    this.incomeTextView = incomeTextView;
    this.incomeAmountView = incomeAmountView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.common.widget.font.IconFontTextView icMerchant;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.common.widget.font.IconFontTextView icSumQuestion;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvSumTitle;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvTitle;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.common.widget.font.FontText tvTotal;


    @NonNull
    public static LayoutNewBidIncomeFeeV3Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Parentless, unattached inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewBidIncomeFeeV3Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return this layout's own root, which bind casts to
        // ConstraintLayout.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_new_bid_income_fee_v3, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewBidIncomeFeeV3Binding bind(@NonNull View rootView) {
        // Required checks run feeView, incomeAmountView, incomeTextView, titleView, tipsView, so a
        // layout missing both titleView and tipsView reports titleView.
        TextView feeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.feeView);
        if (feeView == null) throw new NullPointerException("Missing required view with ID: feeView");
        TextView incomeAmountView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.incomeAmountView);
        if (incomeAmountView == null) throw new NullPointerException("Missing required view with ID: incomeAmountView");
        TextView incomeTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.incomeTextView);
        if (incomeTextView == null) throw new NullPointerException("Missing required view with ID: incomeTextView");
        // titleView must be a FontText, while the optional tvTitle below is a plain TextView under
        // a different id.
        FontText titleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleView);
        if (titleView == null) throw new NullPointerException("Missing required view with ID: titleView");
        IconFontTextView tipsView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tipsView);
        if (tipsView == null) throw new NullPointerException("Missing required view with ID: tipsView");
        // Arguments are passed with the root fourth to match the constructor's signature.
        LayoutNewBidIncomeFeeV3Binding binding = new LayoutNewBidIncomeFeeV3Binding(feeView, incomeAmountView, incomeTextView, (ConstraintLayout) rootView, titleView, tipsView);
        // Five optional lookups that never throw; callers must null-check icMerchant,
        // icSumQuestion, tvSumTitle, tvTitle and tvTotal before use.
        binding.icMerchant = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.icMerchant);
        binding.icSumQuestion = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.icSumQuestion);
        binding.tvSumTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvSumTitle);
        binding.tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        binding.tvTotal = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTotal);
        return binding;
    }
}
