package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Row binding for installment confirmation with a check box. Its iconText is a DuIconsTextView,
 * not the IconFontTextView used by the cashier fragments.
 */
public final class ItemCashierInstallmentConfirmBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MallCheckBoxView checkBox;

    @NonNull
    public final ShapeTextView shapeText;

    @NonNull
    public final DuIconsTextView iconText;

    @NonNull
    public final TextView textPrimary;

    public ItemCashierInstallmentConfirmBinding(@NonNull ConstraintLayout rootView,
            @NonNull MallCheckBoxView checkBox, @NonNull ShapeTextView shapeText,
            @NonNull DuIconsTextView iconText, @NonNull TextView textPrimary) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.shapeText = shapeText;
        this.iconText = iconText;
        this.textPrimary = textPrimary;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
