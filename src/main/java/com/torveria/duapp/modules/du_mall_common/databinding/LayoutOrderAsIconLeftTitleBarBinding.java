/*
 * Holds a title bar made of a ConstraintLayout root, a divider, a left icon-font view and a title
 * text, all supplied by the caller. With no inflate or bind method, the views must be found
 * elsewhere.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class LayoutOrderAsIconLeftTitleBarBinding implements ViewBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final IconFontTextView leftIcon;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;

    /**
     * Stores each argument as given. divider is a plain View, so any view class fits it.
     */
    public LayoutOrderAsIconLeftTitleBarBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider, @NonNull IconFontTextView leftIcon, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.leftIcon = leftIcon;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
