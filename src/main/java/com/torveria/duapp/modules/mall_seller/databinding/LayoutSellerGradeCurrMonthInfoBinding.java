/*
 * Holds a ConstraintLayout root with a ProgressBar, three TextViews and a FontText for a value. It
 * has no inflate or bind method, so the constructor is the only way to set its fields.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;

public final class LayoutSellerGradeCurrMonthInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView firstText;

    /**
     * Typed as FontText rather than plain TextView, so its own methods are available without a
     * cast.
     */
    @NonNull
    public final FontText valueText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * Arguments follow field order and are stored without checks.
     */
    public LayoutSellerGradeCurrMonthInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull TextView firstText,
            @NonNull FontText valueText, @NonNull TextView secondText,
            @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.firstText = firstText;
        this.valueText = valueText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
