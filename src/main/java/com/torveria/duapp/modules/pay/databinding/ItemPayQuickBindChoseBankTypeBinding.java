package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView;

/**
 * Bank type choice row with a check box and two text views.
 */
public final class ItemPayQuickBindChoseBankTypeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MallCheckBoxView checkBox;

    @NonNull
    public final TextView textPrimary;

    @NonNull
    public final TextView textSecondary;

    /**
     * The two TextView arguments are interchangeable to the compiler, so their order alone decides
     * which becomes textPrimary.
     */
    public ItemPayQuickBindChoseBankTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull MallCheckBoxView checkBox, @NonNull TextView textPrimary,
            @NonNull TextView textSecondary) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
