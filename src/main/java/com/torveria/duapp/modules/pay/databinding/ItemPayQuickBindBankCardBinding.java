package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.pay.view.CashierTagView;

/**
 * Bank card row for quick binding: a tag, a divider, an image loader view and one label over a
 * ShapeConstraintLayout root.
 */
public final class ItemPayQuickBindBankCardBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final CashierTagView tagView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final DuImageLoaderView imageView;

    @NonNull
    public final TextView textPrimary;

    /**
     * dividerView is a plain View, so any View, not only a divider, satisfies this parameter.
     */
    public ItemPayQuickBindBankCardBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull CashierTagView tagView, @NonNull View dividerView,
            @NonNull DuImageLoaderView imageView, @NonNull TextView textPrimary) {
        this.rootView = rootView;
        this.tagView = tagView;
        this.dividerView = dividerView;
        this.imageView = imageView;
        this.textPrimary = textPrimary;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
