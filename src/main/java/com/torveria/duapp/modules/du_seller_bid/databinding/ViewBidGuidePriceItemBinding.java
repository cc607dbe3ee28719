package com.torveria.duapp.modules.du_seller_bid.databinding;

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
}
