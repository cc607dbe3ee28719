/*
 * Binds the layout_bank_card_new_style_normal_cashier layout on a LinearLayout root, filling
 * several generic field names from layout-specific ids. tagView comes from cardTagView,
 * contentLayout from clBankInfo, payItemView from ptv_bank_card, textPrimary from tvCardName and
 * iconText from tvChange. inflate inflates the layout detached, appends it to a parent on request,
 * and calls bind. bind checks eight ids in turn and throws a NullPointerException naming the first
 * one it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;
import com.torveria.duapp.modules.pay.view.CashierTagView;
import com.torveria.duapp.modules.pay.view.PayItemView;

public final class LayoutBankCardNewStyleNormalCashierBinding implements ViewBinding {
    @NonNull
    public final android.widget.TextView itemSummary;
    /**
     * A plain View here, whereas LayoutBankCardNewStyleNormalBinding types its linearContainer as
     * LinearLayout; bind checks only that a view with the linearContainer id exists.
     */
    @NonNull
    public final android.view.View linearContainer;
    @NonNull
    public final android.view.View cardExtraView;
    @NonNull
    public final LinearLayout rootView;

    /**
     * Filled from the cardTagView id; the error message for an absent view names cardTagView, not
     * tagView.
     */
    @NonNull
    public final CashierTagView tagView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final PayItemView payItemView;

    @NonNull
    public final TextView textPrimary;

    /**
     * Comes from the tvChange id and is typed DuIconsTextView, so a view of another class under
     * that id makes bind fail with ClassCastException.
     */
    @NonNull
    public final DuIconsTextView iconText;

    /**
     * Takes rootView, the five views with generic names, then itemSummary, linearContainer and
     * cardExtraView, and stores them all unchecked.
     */
    public LayoutBankCardNewStyleNormalCashierBinding(@NonNull LinearLayout rootView,
            @NonNull CashierTagView tagView,
            @NonNull ConstraintLayout contentLayout, @NonNull PayItemView payItemView,
            @NonNull TextView textPrimary, @NonNull DuIconsTextView iconText, @NonNull android.widget.TextView itemSummary, @NonNull android.view.View linearContainer, @NonNull android.view.View cardExtraView) {
        this.itemSummary = itemSummary;
        this.linearContainer = linearContainer;
        this.cardExtraView = cardExtraView;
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

    @NonNull
    public static LayoutBankCardNewStyleNormalCashierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Appends the root to parent only when attachToParent is true, and then requires a non-null
     * parent; the inflater itself is told not to attach.
     */
    @NonNull
    public static LayoutBankCardNewStyleNormalCashierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_bank_card_new_style_normal_cashier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks stop at the first absent id; with clBankInfo and itemSummary both absent, the message
     * names clBankInfo and itemSummary is never searched.
     */
    @NonNull
    public static LayoutBankCardNewStyleNormalCashierBinding bind(@NonNull View rootView) {
        CashierTagView tagView = ViewBindings.findChildViewById(rootView, R.id.cardTagView);
        if (tagView == null) throw new NullPointerException("Missing required view with ID: cardTagView");
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.clBankInfo);
        if (contentLayout == null) throw new NullPointerException("Missing required view with ID: clBankInfo");
        PayItemView payItemView = ViewBindings.findChildViewById(rootView, R.id.ptv_bank_card);
        if (payItemView == null) throw new NullPointerException("Missing required view with ID: ptv_bank_card");
        TextView textPrimary = ViewBindings.findChildViewById(rootView, R.id.tvCardName);
        if (textPrimary == null) throw new NullPointerException("Missing required view with ID: tvCardName");
        DuIconsTextView iconText = ViewBindings.findChildViewById(rootView, R.id.tvChange);
        if (iconText == null) throw new NullPointerException("Missing required view with ID: tvChange");
        android.widget.TextView itemSummary = ViewBindings.findChildViewById(rootView, R.id.itemSummary);
        if (itemSummary == null) throw new NullPointerException("Missing required view with ID: itemSummary");
        android.view.View linearContainer = ViewBindings.findChildViewById(rootView, R.id.linearContainer);
        if (linearContainer == null) throw new NullPointerException("Missing required view with ID: linearContainer");
        android.view.View cardExtraView = ViewBindings.findChildViewById(rootView, R.id.cardExtraView);
        if (cardExtraView == null) throw new NullPointerException("Missing required view with ID: cardExtraView");
        // The LinearLayout cast on the root happens only after all eight lookups pass.
        return new LayoutBankCardNewStyleNormalCashierBinding((LinearLayout) rootView, tagView, contentLayout, payItemView, textPrimary, iconText, itemSummary, linearContainer, cardExtraView);
    }
}
