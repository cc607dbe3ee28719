package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Has the same fields and constructor shape as LayoutMtDetailProcessDepositBinding, but the two
 * bindings are separate types for different layouts.
 */
public final class LayoutMtDetailProcessTransactionPhaseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so a member's
     * own visibility change can be overridden by the group.
     */
    @NonNull
    public final Group firstGroup;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final DuImageLoaderView imageView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final DuIconsTextView iconText;

    @NonNull
    public final TextView thirdText;

    /**
     * Argument order is the only thing tying each Group and TextView to its field. Swapping two of
     * the same type still compiles.
     */
    public LayoutMtDetailProcessTransactionPhaseBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group firstGroup, @NonNull Group secondGroup,
            @NonNull DuImageLoaderView imageView, @NonNull ProgressBar progressBar,
            @NonNull TextView firstText, @NonNull TextView secondText,
            @NonNull DuIconsTextView iconText, @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.iconText = iconText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
