package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView;

/**
 * Selectable item row with a check box, an icon font view, a title and a subtitle under a
 * ConstraintLayout root.
 */
public final class LayoutRealNameAuthenticatorItemViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MallCheckBoxView checkBox;

    @NonNull
    public final IconFontTextView iconView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * titleView comes before subtitleView and both are TextViews, so swapping them compiles and
     * shows the texts reversed.
     */
    public LayoutRealNameAuthenticatorItemViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull IconFontTextView iconView, @NonNull MallCheckBoxView checkBox,
            @NonNull TextView titleView, @NonNull TextView subtitleView) {
        this.rootLayout = rootView;
        this.checkBox = checkBox;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
