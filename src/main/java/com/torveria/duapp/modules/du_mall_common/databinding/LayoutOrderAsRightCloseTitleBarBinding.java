/*
 * Holds the five views of a title bar layout rooted at a ConstraintLayout, so callers reach them
 * without lookups. Instances come from the constructor, which stores each argument as given, and
 * getRoot returns the root.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutOrderAsRightCloseTitleBarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final DuIconsTextView actionIcon;

    @NonNull
    public final IconFontTextView closeIcon;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView titleView;

    /**
     * Arguments are positional in the order root, divider, close icon, action icon, title, which
     * differs from the field order, so callers must follow this signature rather than the field
     * list.
     */
    public LayoutOrderAsRightCloseTitleBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull View dividerView, @NonNull IconFontTextView closeIcon,
            @NonNull DuIconsTextView actionIcon, @NonNull TextView titleView) {
        this.rootLayout = rootView;
        this.actionIcon = actionIcon;
        this.closeIcon = closeIcon;
        this.dividerView = dividerView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
