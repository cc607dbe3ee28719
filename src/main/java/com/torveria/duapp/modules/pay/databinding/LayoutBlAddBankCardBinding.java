package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutBlAddBankCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DuImageLoaderView imageView;

    @NonNull
    public final TextView textPrimary;

    @NonNull
    public final TextView textSecondary;

    @NonNull
    public final View dividerView;

    /**
     * Parameter order differs from field order: dividerView comes first and the root fourth.
     * Callers must pass views in this order, not the field order.
     */
    public LayoutBlAddBankCardBinding(@NonNull View dividerView, @NonNull TextView textPrimary,
            @NonNull TextView textSecondary, @NonNull ConstraintLayout rootView,
            @NonNull DuImageLoaderView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // This is the fourth constructor argument.
        return rootView;
    }
}
