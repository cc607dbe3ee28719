package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class DialogSimpleBottomTipBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final IconFontTextView closeIcon;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final FrameLayout iconFrame;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Same-typed arguments bind by position. The first ConstraintLayout is the root and the second
     * is contentLayout. The TextViews fill titleText, firstText and secondText in order, and the
     * last View is divider.
     */
    public DialogSimpleBottomTipBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull TextView textView, @NonNull ConstraintLayout constraintLayout2,
            @NonNull FrameLayout frameLayout, @NonNull IconFontTextView iconFontTextView,
            @NonNull TextView textView2, @NonNull TextView textView3, @NonNull View view) {
        this.rootLayout = constraintLayout;
        this.titleText = textView;
        this.contentLayout = constraintLayout2;
        this.iconFrame = frameLayout;
        this.closeIcon = iconFontTextView;
        this.firstText = textView2;
        this.secondText = textView3;
        this.divider = view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
