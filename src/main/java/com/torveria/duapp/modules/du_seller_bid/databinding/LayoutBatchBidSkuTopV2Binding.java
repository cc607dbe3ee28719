/*
 * Binds a header layout whose ConstraintLayout root holds three required views (one
 * IconFontTextView and two DuIconsTextView icons) plus three views looked up without checks after
 * construction. Both inflate overloads lead to bind. Only the required views can make bind throw,
 * so the three public mutable fields can be null when their ids are not under the root.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutBatchBidSkuTopV2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final IconFontTextView titleIcon;

    @NonNull
    public final DuIconsTextView leftIcon;

    @NonNull
    public final DuIconsTextView rightIcon;

    /** Found by bind(); named as the callers use it. */
    public android.view.View iconArrow;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvSkuDelete;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvSkuProp;

    /**
     * Receives only the required views. iconArrow, tvSkuDelete and tvSkuProp are assigned
     * afterwards by bind, and they remain null if a binding is built directly with this
     * constructor.
     */
    public LayoutBatchBidSkuTopV2Binding(@NonNull ConstraintLayout rootView, @NonNull IconFontTextView titleIcon, @NonNull DuIconsTextView leftIcon, @NonNull DuIconsTextView rightIcon) {
        this.rootView = rootView;
        this.titleIcon = titleIcon;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBatchBidSkuTopV2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBatchBidSkuTopV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent is given for layout parameters but attach is false, so the root is what gets
        // returned and bound. addView attaches it when asked, which requires a non-null parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_batch_bid_sku_top_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBatchBidSkuTopV2Binding bind(@NonNull View rootView) {
        // If any of these three is absent, bind throws before the binding exists, naming the first
        // missing id in this order.
        IconFontTextView titleIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleIcon);
        if (titleIcon == null) throw new NullPointerException("Missing required view with ID: titleIcon");
        DuIconsTextView leftIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.leftIcon);
        if (leftIcon == null) throw new NullPointerException("Missing required view with ID: leftIcon");
        DuIconsTextView rightIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rightIcon);
        if (rightIcon == null) throw new NullPointerException("Missing required view with ID: rightIcon");
        LayoutBatchBidSkuTopV2Binding binding = new LayoutBatchBidSkuTopV2Binding((ConstraintLayout) rootView, titleIcon, leftIcon, rightIcon);
        // These assignments cannot throw on an absent id; they store null and the binding is still
        // returned.
        binding.iconArrow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconArrow);
        binding.tvSkuDelete = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvSkuDelete);
        binding.tvSkuProp = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvSkuProp);
        return binding;
    }
}
