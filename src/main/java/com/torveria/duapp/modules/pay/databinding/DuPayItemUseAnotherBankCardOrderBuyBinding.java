package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Binds only the root, left image and title. Callers supply views already found, and this class
 * performs no lookup or null check.
 */
public final class DuPayItemUseAnotherBankCardOrderBuyBinding implements ViewBinding {
    @NonNull
    public final DuImageLoaderView imgLeft;
    @NonNull
    public final TextView itemTitle;
    @NonNull
    public final ConstraintLayout rootView;

    public DuPayItemUseAnotherBankCardOrderBuyBinding(@NonNull ConstraintLayout rootView, @NonNull DuImageLoaderView imgLeft, @NonNull TextView itemTitle) {
        this.rootView = rootView;
        this.imgLeft = imgLeft;
        this.itemTitle = itemTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
