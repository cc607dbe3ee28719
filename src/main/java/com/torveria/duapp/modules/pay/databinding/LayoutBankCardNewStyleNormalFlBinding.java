/*
 * Binds the layout_bank_card_new_style_normal_fl layout on a LinearLayout root. bind checks
 * payItemView, textPrimary, iconText and linearContainer in order, throws a NullPointerException
 * naming the first absent one, and calls the five-argument constructor. The four-argument
 * constructor instead looks up linearContainer itself with findViewById before delegating. inflate
 * inflates the layout detached and appends it to a parent when asked before calling bind.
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

public final class LayoutBankCardNewStyleNormalFlBinding implements ViewBinding {
    /**
     * A plain View from the linearContainer id. bind verifies that it exists, while the
     * four-argument constructor stores whatever findViewById returns.
     */
    @NonNull
    public final android.view.View linearContainer;
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PayItemView payItemView;

    @NonNull
    public final TextView textPrimary;

    @NonNull
    public final DuIconsTextView iconText;

    /**
     * Stores all five views as given; this is the constructor bind uses.
     */
    public LayoutBankCardNewStyleNormalFlBinding(@NonNull LinearLayout rootView,
            @NonNull PayItemView payItemView,
            @NonNull TextView textPrimary, @NonNull DuIconsTextView iconText, @NonNull android.view.View linearContainer) {
        this.linearContainer = linearContainer;
        this.rootView = rootView;
        this.payItemView = payItemView;
        this.textPrimary = textPrimary;
        this.iconText = iconText;
    }

    /** The constructor that the code building this binding by hand calls; the added views are looked up under the root. */
    public LayoutBankCardNewStyleNormalFlBinding(@NonNull LinearLayout rootView, @NonNull PayItemView payItemView, @NonNull TextView textPrimary, @NonNull DuIconsTextView iconText) {
        // View.findViewById also tests rootView itself, whereas bind's lookups cover only its
        // descendants.
        this(rootView, payItemView, textPrimary, iconText, (android.view.View) rootView.findViewById(R.id.linearContainer));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBankCardNewStyleNormalFlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because the root is then added with
     * addView.
     */
    @NonNull
    public static LayoutBankCardNewStyleNormalFlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_bank_card_new_style_normal_fl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With payItemView and linearContainer both absent, the message names payItemView, since each
     * id is checked before the next is searched.
     */
    @NonNull
    public static LayoutBankCardNewStyleNormalFlBinding bind(@NonNull View rootView) {
        PayItemView payItemView = ViewBindings.findChildViewById(rootView, R.id.payItemView);
        if (payItemView == null) throw new NullPointerException("Missing required view with ID: payItemView");
        TextView textPrimary = ViewBindings.findChildViewById(rootView, R.id.textPrimary);
        if (textPrimary == null) throw new NullPointerException("Missing required view with ID: textPrimary");
        DuIconsTextView iconText = ViewBindings.findChildViewById(rootView, R.id.iconText);
        if (iconText == null) throw new NullPointerException("Missing required view with ID: iconText");
        android.view.View linearContainer = ViewBindings.findChildViewById(rootView, R.id.linearContainer);
        if (linearContainer == null) throw new NullPointerException("Missing required view with ID: linearContainer");
        // Goes through the five-argument constructor, so linearContainer is not looked up a second
        // time.
        return new LayoutBankCardNewStyleNormalFlBinding((LinearLayout) rootView, payItemView, textPrimary, iconText, linearContainer);
    }
}
