package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.modules.du_mall_common.widget.MallTextViewCheckBox;

/**
 * Pickup point card rooted at a CardView, with title, subtitle, address, phone and price texts, a
 * check box and an arrow icon.
 */
public final class LayoutPickupPointItemBinding implements ViewBinding {

    @NonNull
    public final CardView rootCard;

    @NonNull
    public final IconFontTextView arrowIcon;

    @NonNull
    public final MallTextViewCheckBox checkBox;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * The five TextView parameters come in an order unlike the fields, so a swap among them
     * compiles but puts text in the wrong view.
     */
    public LayoutPickupPointItemBinding(@NonNull CardView rootView,
            @NonNull TextView addressText, @NonNull TextView phoneText,
            @NonNull MallTextViewCheckBox checkBox, @NonNull TextView priceText,
            @NonNull IconFontTextView arrowIcon, @NonNull TextView subtitleView,
            @NonNull TextView titleView) {
        this.rootCard = rootView;
        this.arrowIcon = arrowIcon;
        this.checkBox = checkBox;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.priceText = priceText;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootCard;
    }
}
