package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.view.DarkThemeDuImageLoaderView;

/**
 * Holds the deposit item views. The root here is a FrameLayout, not a ConstraintLayout.
 */
public final class LayoutImcDepositItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final DarkThemeDuImageLoaderView imageView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;

    /**
     * titleText and valueText share a type. If their order is swapped, the title and value views
     * are exchanged with no compile error.
     */
    public LayoutImcDepositItemBinding(@NonNull FrameLayout rootLayout,
                                       @NonNull DarkThemeDuImageLoaderView imageView, @NonNull TextView titleText,
                                       @NonNull TextView valueText) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
