/*
 * Holds a cash-extract row with a ConstraintLayout root, an icon-font text, a FontText amount, and
 * title, subtitle and action TextViews. The constructor stores each reference in a final field and
 * aliases rootLayout to the root, and getRoot returns that same root. No inflate or bind method is
 * offered, so the caller supplies every view.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class ItemMallAccountCashExtractBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final FontText amountText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView actionText;

    /** The same views under the ids their users read. */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The parameter order differs from the field order: the three TextViews come first, then the
     * root, the amount and the icon. titleText, subtitleText and actionText share a type, so
     * swapping any of them would still compile.
     */
    public ItemMallAccountCashExtractBinding(@NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView actionText, @NonNull ConstraintLayout rootView, @NonNull FontText amountText,
            @NonNull IconFontTextView iconText) {
        this.rootView = rootView;
        this.iconText = iconText;
        this.amountText = amountText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.rootLayout = this.rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
