package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class ItemAddressEditPopupContactItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final IconFontTextView iconText;
    @NonNull
    public final ConstraintLayout rootView;

    public ItemAddressEditPopupContactItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull IconFontTextView iconText, @NonNull View divider) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.iconText = iconText;
        this.divider = divider;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
