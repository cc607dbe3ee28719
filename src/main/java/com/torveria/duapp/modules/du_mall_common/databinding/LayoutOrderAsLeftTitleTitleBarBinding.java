/*
 * Holds a title bar's ConstraintLayout root, a divider, an icon-font back icon and two text views,
 * title and subtitle, all supplied through the constructor. Nothing here inflates or looks up
 * views.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class LayoutOrderAsLeftTitleTitleBarBinding implements ViewBinding {
    @NonNull
    public final IconFontTextView backIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * titleText and subtitleText are both TextViews and sit next to each other in the parameters,
     * so swapping them compiles but shows text in the wrong place.
     */
    public LayoutOrderAsLeftTitleTitleBarBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider, @NonNull IconFontTextView backIcon, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
