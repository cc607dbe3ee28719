package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds two ConstraintLayout option rows and two TextViews. The names only say first and second,
 * so the constructor's argument order decides which row is which.
 */
public final class ActivitySelectCashAccountTypeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ConstraintLayout firstOptionLayout;
    @NonNull
    public final ConstraintLayout secondOptionLayout;
    @NonNull
    public final TextView firstOptionText;
    @NonNull
    public final TextView secondOptionText;

    /**
     * Parameters of the same type come in pairs, so a swap still compiles.
     */
    public ActivitySelectCashAccountTypeBinding(@NonNull LinearLayout rootLayout,
                                                @NonNull View dividerView,
                                                @NonNull ConstraintLayout firstOptionLayout,
                                                @NonNull ConstraintLayout secondOptionLayout,
                                                @NonNull TextView firstOptionText,
                                                @NonNull TextView secondOptionText
    ) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.firstOptionLayout = firstOptionLayout;
        this.secondOptionLayout = secondOptionLayout;
        this.firstOptionText = firstOptionText;
        this.secondOptionText = secondOptionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
