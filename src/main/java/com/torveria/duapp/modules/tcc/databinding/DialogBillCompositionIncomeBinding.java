package com.torveria.duapp.modules.tcc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;

/**
 * Holds the views of the income-composition dialog. Fields are final and set only by the
 * constructor.
 */
public final class DialogBillCompositionIncomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FontText amountText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Parameter order differs from field order: divider comes second and titleText last.
     * subtitleText and titleText share a type, so swapping them compiles silently.
     */
    public DialogBillCompositionIncomeBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull View divider,
            @NonNull LinearLayout contentLayout,
            @NonNull ImageView iconView,
            @NonNull FontText amountText,
            @NonNull TextView subtitleText,
            @NonNull TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.amountText = amountText;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
