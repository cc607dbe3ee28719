package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

/**
 * Holds the views of one inflated flash delivery layout, so callers reach them as fields instead
 * of looking each one up by ID.
 */
public final class LayoutSellerFlashDeliveryViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView priceText;

    public LayoutSellerFlashDeliveryViewBinding(@NonNull ConstraintLayout rootLayout,
                                                @NonNull IconFontTextView iconText, @NonNull TextView titleText,
                                                @NonNull TextView contentText, @NonNull TextView priceText) {
        this.rootLayout = rootLayout;
        this.iconText = iconText;
        this.titleText = titleText;
        this.contentText = contentText;
        this.priceText = priceText;
    }

    /**
     * The root returned here is the ConstraintLayout passed in as rootLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
