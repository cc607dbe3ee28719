/*
 * Binds the layout_batch_bid_select_sku_tips layout to a ConstraintLayout root. inflate passes the
 * new tree to bind(). bind() requires four children in order and throws on the first missing one.
 * After constructing the binding, bind() looks up three more fields without checks. Callers can
 * rely on the final fields and must null-check the rest.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.view.BidSelectIncomeAndSellingPriceView;

public final class LayoutBatchBidSelectSkuTipsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.view.BidSelectIncomeAndSellingPriceView incomeAndSellingPrice;

    /** Found by bind(); named as the callers use it. */
    public android.widget.LinearLayout llSaleRules;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvPreSellHint;

    /**
     * titleText and descriptionText are both TextView and adjacent, so swapping them compiles and
     * sets text on the wrong view.
     */
    public LayoutBatchBidSelectSkuTipsBinding(@NonNull ConstraintLayout rootView, @NonNull BidSelectIncomeAndSellingPriceView incomeView, @NonNull LinearLayout container, @NonNull TextView titleText, @NonNull TextView descriptionText) {
        this.rootView = rootView;
        this.incomeView = incomeView;
        this.container = container;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    /**
     * Returns View. rootView keeps the ConstraintLayout type.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Required, found by the incomeView id. The optional incomeAndSellingPrice field has the same
     * type but a different id and can be null.
     */
    @NonNull
    public final BidSelectIncomeAndSellingPriceView incomeView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public static LayoutBatchBidSelectSkuTipsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Shorthand for inflate(inflater, null, false), which returns a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBatchBidSelectSkuTipsBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the new root. The addView below needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_batch_bid_select_sku_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Required lookups run from incomeView to descriptionText. If container is missing, the
     * exception names container and the later ids are not searched.
     */
    @NonNull
    public static LayoutBatchBidSelectSkuTipsBinding bind(@NonNull View rootView) {
        BidSelectIncomeAndSellingPriceView incomeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.incomeView);
        if (incomeView == null) throw new NullPointerException("Missing required view with ID: incomeView");
        LinearLayout container = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.container);
        if (container == null) throw new NullPointerException("Missing required view with ID: container");
        TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        TextView descriptionText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.descriptionText);
        if (descriptionText == null) throw new NullPointerException("Missing required view with ID: descriptionText");
        // The cast throws ClassCastException unless the root is a ConstraintLayout.
        LayoutBatchBidSelectSkuTipsBinding binding = new LayoutBatchBidSelectSkuTipsBinding((ConstraintLayout) rootView, incomeView, container, titleText, descriptionText);
        // The three lookups from here are unchecked, so each field is null when its id is absent.
        binding.incomeAndSellingPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.incomeAndSellingPrice);
        binding.llSaleRules = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llSaleRules);
        binding.tvPreSellHint = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvPreSellHint);
        return binding;
    }
}
