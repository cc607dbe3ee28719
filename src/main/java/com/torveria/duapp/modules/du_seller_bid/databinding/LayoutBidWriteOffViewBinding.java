/*
 * Holds three views under a ConstraintLayout root: an IconFontTextView, a DuIconsTextView and a
 * TextView. Instances are built only through the constructor, with views the caller has already
 * found in the layout, and getRoot hands back the root given there.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutBidWriteOffViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final IconFontTextView statusIcon;

    @NonNull
    public final DuIconsTextView actionIcon;

    @NonNull
    public final TextView writeOffText;

    public LayoutBidWriteOffViewBinding(@NonNull ConstraintLayout rootView, @NonNull IconFontTextView statusIcon, @NonNull DuIconsTextView actionIcon, @NonNull TextView writeOffText) {
        this.rootView = rootView;
        this.statusIcon = statusIcon;
        this.actionIcon = actionIcon;
        this.writeOffText = writeOffText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
