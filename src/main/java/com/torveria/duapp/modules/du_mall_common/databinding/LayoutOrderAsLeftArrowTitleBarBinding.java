/*
 * Holds a title bar's ConstraintLayout root, a divider, an icon-font back arrow and a title text,
 * all supplied through the constructor. No method here inflates a layout or looks views up by id.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class LayoutOrderAsLeftArrowTitleBarBinding implements ViewBinding {
    @NonNull
    public final IconFontTextView backArrow;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;

    /**
     * Argument order is root, divider, backArrow, titleText, and fields are set one to one with no
     * aliases.
     */
    public LayoutOrderAsLeftArrowTitleBarBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider, @NonNull IconFontTextView backArrow, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.backArrow = backArrow;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
