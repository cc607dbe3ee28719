package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;
import com.torveria.duapp.modules.pay.view.CashierTagView;
import com.torveria.duapp.modules.pay.view.PayItemView;

/**
 * Cashier variant of the bank card row. It adds a CashierTagView and a ConstraintLayout
 * contentLayout to the fields of LayoutBankCardNewStyleNormalBinding.
 */
public final class LayoutBankCardNewStyleNormalCashierBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CashierTagView tagView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final PayItemView payItemView;

    @NonNull
    public final TextView textPrimary;

    @NonNull
    public final DuIconsTextView iconText;

    /**
     * contentLayout is a separate view from the LinearLayout root, and getRoot never returns it.
     */
    public LayoutBankCardNewStyleNormalCashierBinding(@NonNull LinearLayout rootView,
            @NonNull CashierTagView tagView,
            @NonNull ConstraintLayout contentLayout, @NonNull PayItemView payItemView,
            @NonNull TextView textPrimary, @NonNull DuIconsTextView iconText) {
        this.rootView = rootView;
        this.tagView = tagView;
        this.contentLayout = contentLayout;
        this.payItemView = payItemView;
        this.textPrimary = textPrimary;
        this.iconText = iconText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
