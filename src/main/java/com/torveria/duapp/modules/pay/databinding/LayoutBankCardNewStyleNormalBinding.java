/*
 * Binds the layout_bank_card_new_style_normal layout on a LinearLayout root holding a PayItemView,
 * a TextView and a DuIconsTextView. inflate inflates it detached, adds it to a parent when asked,
 * and calls bind. bind checks payItemView, textPrimary and iconText in that order and throws a
 * NullPointerException naming the first one absent.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;
import com.torveria.duapp.modules.pay.view.PayItemView;

public final class LayoutBankCardNewStyleNormalBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PayItemView payItemView;

    @NonNull
    public final TextView textPrimary;

    /**
     * Typed DuIconsTextView rather than IconFontTextView.
     */
    @NonNull
    public final DuIconsTextView iconText;

    /**
     * Stores the root and the three views unchecked; bind guarantees they exist.
     */
    public LayoutBankCardNewStyleNormalBinding(@NonNull LinearLayout rootView,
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

    @NonNull
    public static LayoutBankCardNewStyleNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, because the root is appended with
     * addView.
     */
    @NonNull
    public static LayoutBankCardNewStyleNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_bank_card_new_style_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If the root is not a LinearLayout, the cast at the end throws ClassCastException after the
     * three children are found. A child of the wrong class fails at its own assignment instead.
     */
    @NonNull
    public static LayoutBankCardNewStyleNormalBinding bind(@NonNull View rootView) {
        PayItemView payItemView = ViewBindings.findChildViewById(rootView, R.id.payItemView);
        if (payItemView == null) throw new NullPointerException("Missing required view with ID: payItemView");
        TextView textPrimary = ViewBindings.findChildViewById(rootView, R.id.textPrimary);
        if (textPrimary == null) throw new NullPointerException("Missing required view with ID: textPrimary");
        DuIconsTextView iconText = ViewBindings.findChildViewById(rootView, R.id.iconText);
        if (iconText == null) throw new NullPointerException("Missing required view with ID: iconText");
        return new LayoutBankCardNewStyleNormalBinding((LinearLayout) rootView, payItemView, textPrimary, iconText);
    }
}
