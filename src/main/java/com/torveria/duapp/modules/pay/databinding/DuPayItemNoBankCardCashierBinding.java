/*
 * Holds the views of a no-bank-card cashier row as a ViewBinding: a ConstraintLayout root with
 * image, title, summary text and tag view. It has no inflate or bind;
 * DuPayItemBankCardCashierBinding builds it from the included layout's views and exposes it as a
 * field. getRoot returns the ConstraintLayout.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;
import com.torveria.duapp.modules.pay.view.CashierTagView;

public final class DuPayItemNoBankCardCashierBinding implements ViewBinding {
    @NonNull
    public final DuImageLoaderView imgLeft;
    @NonNull
    public final DuIconsTextView itemSummary;
    @NonNull
    public final TextView itemTitle;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CashierTagView tagView;

    /**
     * Parameter order differs from field order, with itemTitle first and the root second.
     */
    public DuPayItemNoBankCardCashierBinding(@NonNull TextView itemTitle, @NonNull ConstraintLayout rootView, @NonNull DuImageLoaderView imgLeft, @NonNull DuIconsTextView itemSummary, @NonNull DuIconsTextView tvAddCard, @NonNull CashierTagView tagView) {
        this.rootView = rootView;
        this.imgLeft = imgLeft;
        this.itemSummary = itemSummary;
        this.itemTitle = itemTitle;
        this.tagView = tagView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
