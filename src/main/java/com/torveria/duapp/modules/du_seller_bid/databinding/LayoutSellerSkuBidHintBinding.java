package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutSellerSkuBidHintBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView hintText;

    /**
     * The root is the third argument, after titleText and hintText. This matches the select-SKU
     * bid hint binding rather than the root-first order elsewhere.
     */
    public LayoutSellerSkuBidHintBinding(@NonNull TextView titleText, @NonNull TextView hintText,
                                         @NonNull ConstraintLayout rootLayout,
                                         @NonNull DuImageLoaderView hintIcon) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
