package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;
import com.torveria.duapp.modules.pay.view.CashierTagView;

/**
 * Row binding with root, image, title, summary and tag. It mirrors the no-bank-card cashier row.
 */
public final class DuPayItemNoCreditCardBinding implements ViewBinding {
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
     * tvAddCard comes before itemSummary here, the reverse of the cashier variant. Both are
     * DuIconsTextView, so swapping them still compiles. tvAddCard is not stored.
     */
    public DuPayItemNoCreditCardBinding(@NonNull TextView itemTitle, @NonNull ConstraintLayout rootView, @NonNull DuImageLoaderView imgLeft, @NonNull DuIconsTextView tvAddCard, @NonNull DuIconsTextView itemSummary, @NonNull CashierTagView tagView) {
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
