package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_seller_bid.modules.select_sku.view.SellerDiscountsLabelView;

/**
 * Holds one child row of the discounts detail list, made of a label view, two text views and an
 * AppCompatTextView.
 */
public final class LayoutSellerDiscountsDetailChildItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final View view;
    @NonNull
    public final SellerDiscountsLabelView labelView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final AppCompatTextView appCompatTextView;

    /**
     * The first TextView argument becomes firstTextView and the second becomes secondTextView. The
     * AppCompatTextView is stored separately, after them.
     */
    public LayoutSellerDiscountsDetailChildItemBinding(@NonNull LinearLayout linearLayout, @NonNull View view, @NonNull SellerDiscountsLabelView sellerDiscountsLabelView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = linearLayout;
        this.view = view;
        this.labelView = sellerDiscountsLabelView;
        this.firstTextView = textView;
        this.secondTextView = textView2;
        this.appCompatTextView = appCompatTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

}
