package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.pay.view.CashierTagView;

/**
 * Row binding with a ConstraintLayout root, a left image, a title and a tag view. It has no
 * summary or add-card field, unlike the cashier variant.
 */
public final class DuPayItemNoBankCardBinding implements ViewBinding {
    @NonNull
    public final DuImageLoaderView imgLeft;
    @NonNull
    public final TextView itemTitle;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CashierTagView tagView;

    public DuPayItemNoBankCardBinding(@NonNull ConstraintLayout rootView, @NonNull DuImageLoaderView imgLeft, @NonNull TextView itemTitle, @NonNull CashierTagView tagView) {
        this.rootView = rootView;
        this.imgLeft = imgLeft;
        this.itemTitle = itemTitle;
        this.tagView = tagView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
