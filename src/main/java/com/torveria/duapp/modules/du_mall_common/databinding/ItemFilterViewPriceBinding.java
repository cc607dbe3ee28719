/*
 * Holds a LinearLayout root, an inner price LinearLayout and two TextViews given to its
 * constructor. With no inflate or bind, callers find and pass the views, and getRoot returns the
 * first argument. rootView and priceLayout share a type, so only position tells them apart.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemFilterViewPriceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;


    @NonNull
    public final LinearLayout priceLayout;

    @NonNull
    public final TextView minPriceText;

    @NonNull
    public final TextView maxPriceText;

    public ItemFilterViewPriceBinding(@NonNull LinearLayout rootView,
                                     @NonNull LinearLayout priceLayout,
                                       @NonNull TextView minPriceText,
                                       @NonNull TextView maxPriceText) {
        this.rootView = rootView;
        this.priceLayout = priceLayout;
        this.minPriceText = minPriceText;
        this.maxPriceText = maxPriceText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
