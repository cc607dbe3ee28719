package com.torveria.duapp.modules.du_seller_bid.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

/**
 * Binding for a guide price row: logo, price text, an icon view and a plain View named
 * guidePriceLlItemLine.
 */
public final class ViewBidGuidePriceItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View guidePriceLlItemLine;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final IconFontTextView ivMallRight;

    @NonNull
    public final TextView tvPrice;

    /**
     * guidePriceLlItemLine is the last argument though it is declared first, so pass arguments in
     * parameter order.
     */
    public ViewBidGuidePriceItemBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView ivLogo, @NonNull IconFontTextView ivMallRight,
        @NonNull TextView tvPrice, @NonNull View guidePriceLlItemLine) {
        this.rootView = rootView;
        this.guidePriceLlItemLine = guidePriceLlItemLine;
        this.ivLogo = ivLogo;
        this.ivMallRight = ivMallRight;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBidGuidePriceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.view_bid_guide_price_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBidGuidePriceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBidGuidePriceItemBinding bind(@NonNull View rootView) {
        ImageView ivLogo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivLogo);
        if (ivLogo == null) throw new NullPointerException("Missing required view with ID: ivLogo");
        IconFontTextView ivMallRight = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivMallRight);
        if (ivMallRight == null) throw new NullPointerException("Missing required view with ID: ivMallRight");
        TextView tvPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvPrice);
        if (tvPrice == null) throw new NullPointerException("Missing required view with ID: tvPrice");
        View guidePriceLlItemLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.guidePriceLlItemLine);
        if (guidePriceLlItemLine == null) throw new NullPointerException("Missing required view with ID: guidePriceLlItemLine");
        return new ViewBidGuidePriceItemBinding((LinearLayout) rootView, ivLogo, ivMallRight, tvPrice, guidePriceLlItemLine);
    }
}
