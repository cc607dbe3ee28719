package com.torveria.duapp.modules.du_seller_bid.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutBatchBidSkuAfterSalesV2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Takes titleText first and rootView second, unlike the other bindings; the differing types
     * make a misplaced argument fail to compile.
     */
    public LayoutBatchBidSkuAfterSalesV2Binding(@NonNull TextView titleText, @NonNull ConstraintLayout rootView, @NonNull DuIconsTextView iconText) {
        this.rootView = rootView;
        this.iconText = iconText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public final DuIconsTextView iconText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public static LayoutBatchBidSkuAfterSalesV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_batch_bid_sku_after_sales_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBatchBidSkuAfterSalesV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBatchBidSkuAfterSalesV2Binding bind(@NonNull View rootView) {
        TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        DuIconsTextView iconText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconText == null) throw new NullPointerException("Missing required view with ID: iconText");
        return new LayoutBatchBidSkuAfterSalesV2Binding(titleText, (ConstraintLayout) rootView, iconText);
    }
}
