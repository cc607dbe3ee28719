/*
 * Binds the income layout. Five required children (two IconFontTextView icons, two TextViews and a
 * FontText) are looked up and checked, then five further views are looked up without checks and
 * stored in mutable public fields. The unchecked lookups run only after the constructor, so those
 * fields can be null on a layout that lacks their ids, and callers must null-check them. Both
 * inflate overloads funnel into bind, which is also the entry point for a view inflated elsewhere.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class LayoutBatchBidSkuIncomeV2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final IconFontTextView leftIcon;

    @NonNull
    public final IconFontTextView rightIcon;

    @NonNull
    public final TextView incomeLabel;

    @NonNull
    public final TextView incomeValue;

    @NonNull
    public final FontText incomeAmount;

    /** Found by bind(); named as the callers use it. */
    public android.view.View icSumQuestion;

    /** Found by bind(); named as the callers use it. */
    public IconFontTextView iconIncomeArrow;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvIncomeTitle;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvMerchant;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.common.widget.font.FontText tvTotalIncome;

    /**
     * Takes the required views only; the five unchecked fields stay null until bind fills them.
     */
    public LayoutBatchBidSkuIncomeV2Binding(@NonNull ConstraintLayout rootView, @NonNull IconFontTextView leftIcon, @NonNull IconFontTextView rightIcon, @NonNull TextView incomeLabel, @NonNull TextView incomeValue, @NonNull FontText incomeAmount) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.incomeLabel = incomeLabel;
        this.incomeValue = incomeValue;
        this.incomeAmount = incomeAmount;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBatchBidSkuIncomeV2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBatchBidSkuIncomeV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the inflater build layout parameters for the
        // root from the parent's type while still returning the root itself, which bind must
        // receive. The manual addView then performs the attach when asked. A true attachToParent
        // requires a non-null parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_batch_bid_sku_income_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBatchBidSkuIncomeV2Binding bind(@NonNull View rootView) {
        // Each required id is checked in declaration order, so on a layout missing several ids the
        // exception names the first one reached, for example leftIcon before incomeAmount.
        IconFontTextView leftIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.leftIcon);
        if (leftIcon == null) throw new NullPointerException("Missing required view with ID: leftIcon");
        IconFontTextView rightIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rightIcon);
        if (rightIcon == null) throw new NullPointerException("Missing required view with ID: rightIcon");
        TextView incomeLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.incomeLabel);
        if (incomeLabel == null) throw new NullPointerException("Missing required view with ID: incomeLabel");
        TextView incomeValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.incomeValue);
        if (incomeValue == null) throw new NullPointerException("Missing required view with ID: incomeValue");
        FontText incomeAmount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.incomeAmount);
        if (incomeAmount == null) throw new NullPointerException("Missing required view with ID: incomeAmount");
        // The cast requires the root view to be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        LayoutBatchBidSkuIncomeV2Binding binding = new LayoutBatchBidSkuIncomeV2Binding((ConstraintLayout) rootView, leftIcon, rightIcon, incomeLabel, incomeValue, incomeAmount);
        // These lookups return null instead of throwing when the id is absent under the root, so
        // the binding is still returned.
        binding.icSumQuestion = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.icSumQuestion);
        binding.iconIncomeArrow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconIncomeArrow);
        binding.tvIncomeTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvIncomeTitle);
        binding.tvMerchant = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvMerchant);
        binding.tvTotalIncome = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTotalIncome);
        return binding;
    }
}
