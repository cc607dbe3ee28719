package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;
import com.torveria.duapp.modules.pay.view.PayItemView;

/**
 * Same fields and constructor shape as LayoutBankCardNewStyleNormalBinding, differing only in
 * class name.
 */
public final class LayoutBankCardNewStyleNormalFlBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PayItemView payItemView;

    @NonNull
    public final TextView textPrimary;

    @NonNull
    public final DuIconsTextView iconText;

    /**
     * Order is payItemView, textPrimary, iconText. These types all differ, so a misordered call
     * fails to compile.
     */
    public LayoutBankCardNewStyleNormalFlBinding(@NonNull LinearLayout rootView,
            @NonNull PayItemView payItemView,
            @NonNull TextView textPrimary, @NonNull DuIconsTextView iconText) {
        this.rootView = rootView;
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
