package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutAppointConfirmTipViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout secondLinearLayout;
    @NonNull
    public final DuIconsTextView iconsTextView;

    /**
     * The root and secondLinearLayout share the LinearLayout type, so only argument position
     * decides which one getRoot returns. The icon text view comes last.
     */
    public LayoutAppointConfirmTipViewBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout secondLinearLayout, @NonNull DuIconsTextView iconsTextView) {
        this.rootLayout = rootLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.iconsTextView = iconsTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
