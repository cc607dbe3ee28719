package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

/**
 * Has the same text and icon fields as the flash delivery binding, and also keeps a contentLayout
 * that the constructor takes separately from the root.
 */
public final class LayoutSellerFlashViewPdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView priceText;

    public LayoutSellerFlashViewPdBinding(@NonNull ConstraintLayout rootLayout,
                                          @NonNull ConstraintLayout contentLayout, @NonNull IconFontTextView iconText,
                                          @NonNull TextView titleText, @NonNull TextView contentText,
                                          @NonNull TextView priceText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.iconText = iconText;
        this.titleText = titleText;
        this.contentText = contentText;
        this.priceText = priceText;
    }

    /**
     * Returns rootLayout, not contentLayout, so code that needs the second container must read the
     * field directly.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
