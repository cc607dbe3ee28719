package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Holds the same view types as LayoutBlAddBankCardBinding, with the same constructor order.
 */
public final class LayoutBlBankCardBottomBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final DuImageLoaderView imageView;

    @NonNull
    public final TextView textPrimary;

    @NonNull
    public final TextView textSecondary;

    /**
     * The root is the fourth argument. dividerView, the first, accepts any View, and textPrimary
     * and textSecondary can be swapped without a compile error.
     */
    public LayoutBlBankCardBottomBinding(@NonNull View dividerView, @NonNull TextView textPrimary,
            @NonNull TextView textSecondary, @NonNull ConstraintLayout rootView,
            @NonNull DuImageLoaderView imageView) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.imageView = imageView;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
