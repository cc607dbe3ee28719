package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontEditText;
import com.torveria.duapp.common.widget.font.FontText;

/**
 * Price input block. priceInput is the editable FontEditText, while currencyText, unitText,
 * suffixPriceText, hintText and errorText are separate label views around it. divider is typed as
 * a plain View, so only View methods apply without a cast.
 */
public final class LayoutAlpInputPriceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final FontEditText priceInput;

    @NonNull
    public final LinearLayout inputContainer;

    @NonNull
    public final FontText currencyText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final FontText suffixPriceText;

    @NonNull
    public final TextView errorText;

    /**
     * Nine required views. Several share a type, so argument order must follow the parameter list
     * exactly.
     */
    public LayoutAlpInputPriceBinding(@NonNull LinearLayout rootLayout,
            @NonNull View divider,
            @NonNull FontEditText priceInput,
            @NonNull LinearLayout inputContainer,
            @NonNull FontText currencyText,
            @NonNull TextView unitText,
            @NonNull TextView hintText,
            @NonNull FontText suffixPriceText,
            @NonNull TextView errorText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.priceInput = priceInput;
        this.inputContainer = inputContainer;
        this.currencyText = currencyText;
        this.unitText = unitText;
        this.hintText = hintText;
        this.suffixPriceText = suffixPriceText;
        this.errorText = errorText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
