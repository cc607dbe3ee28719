package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.libs.statemanager.ProgressWheel;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;
import com.torveria.duapp.modules.pay.view.CashierTagView;

/**
 * Payment method row with twelve required views. getRoot returns rootLayout, while contentLayout
 * is a separate inner ConstraintLayout.
 */
public final class LayoutPayItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final DuImageLoaderView iconImage;
    @NonNull
    public final DuIconsTextView iconsText;
    @NonNull
    public final IconFontTextView iconFont;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final View divider;
    @NonNull
    public final CashierTagView tagView;
    @NonNull
    public final ProgressWheel progressWheel;

    /**
     * Order matters. titleText, subtitleText, firstText and secondText are all TextView, and
     * rootLayout (first) and contentLayout (ninth) are both ConstraintLayout, so misordered
     * arguments still compile.
     */
    public LayoutPayItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull IconFontTextView iconFont, @NonNull DuImageLoaderView iconImage, @NonNull ProgressWheel progressWheel,@NonNull TextView titleText, @NonNull DuIconsTextView iconsText,
      @NonNull TextView subtitleText, @NonNull CashierTagView tagView, @NonNull ConstraintLayout contentLayout, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.iconFont = iconFont;
        this.iconImage = iconImage;
        this.progressWheel = progressWheel;
        this.titleText = titleText;
        this.iconsText = iconsText;
        this.subtitleText = subtitleText;
        this.tagView = tagView;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
