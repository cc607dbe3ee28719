/*
 * Binds the six child views of the layout_batch_bid_input_price_v2 layout to a
 * ShapeConstraintLayout root. Both inflate overloads end in bind(). bind() finds each child by id
 * and throws on the first one absent, then returns the binding directly with no optional lookups.
 * Every field of a bound instance is therefore set.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontEditText;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard.BatchBidSkuNumSelectViewV3;

public final class LayoutBatchBidInputPriceV2Binding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    /**
     * tvInputTips and tvHint are both TextView and come last in this order; swapping them compiles
     * and sets text on the wrong view.
     */
    public LayoutBatchBidInputPriceV2Binding(@NonNull ShapeConstraintLayout rootView, @NonNull FontEditText etInput, @NonNull IconFontTextView iconClear, @NonNull View divider, @NonNull BatchBidSkuNumSelectViewV3 numChangeView, @NonNull TextView tvInputTips, @NonNull TextView tvHint) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.iconClear = iconClear;
        this.divider = divider;
        this.numChangeView = numChangeView;
        this.tvInputTips = tvInputTips;
        this.tvHint = tvHint;
    }

    /**
     * Returns View. rootView keeps the ShapeConstraintLayout type.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public final FontEditText etInput;

    @NonNull
    public final IconFontTextView iconClear;

    @NonNull
    public final View divider;

    /**
     * The custom BatchBidSkuNumSelectViewV3 is found by the numChangeView id and is required, like
     * every field here.
     */
    @NonNull
    public final BatchBidSkuNumSelectViewV3 numChangeView;

    @NonNull
    public final TextView tvInputTips;

    @NonNull
    public final TextView tvHint;

    /**
     * false makes the inflater return the new root. The manual addView means attachToParent true
     * needs a non-null parent.
     */
    @NonNull
    public static LayoutBatchBidInputPriceV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_batch_bid_input_price_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Delegates to the overload above with no parent and no attaching. Declaring it second changes
     * nothing.
     */
    @NonNull
    public static LayoutBatchBidInputPriceV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Checks run from etInput first to tvHint last. If tvInputTips and tvHint are both missing,
     * the message names tvInputTips.
     */
    @NonNull
    public static LayoutBatchBidInputPriceV2Binding bind(@NonNull View rootView) {
        FontEditText etInput = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.etInput);
        if (etInput == null) throw new NullPointerException("Missing required view with ID: etInput");
        IconFontTextView iconClear = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconClear);
        if (iconClear == null) throw new NullPointerException("Missing required view with ID: iconClear");
        View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (divider == null) throw new NullPointerException("Missing required view with ID: divider");
        BatchBidSkuNumSelectViewV3 numChangeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.numChangeView);
        if (numChangeView == null) throw new NullPointerException("Missing required view with ID: numChangeView");
        TextView tvInputTips = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvInputTips);
        if (tvInputTips == null) throw new NullPointerException("Missing required view with ID: tvInputTips");
        TextView tvHint = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvHint);
        if (tvHint == null) throw new NullPointerException("Missing required view with ID: tvHint");
        // The cast throws ClassCastException unless the root is a ShapeConstraintLayout.
        return new LayoutBatchBidInputPriceV2Binding((ShapeConstraintLayout) rootView, etInput, iconClear, divider, numChangeView, tvInputTips, tvHint);
    }
}
