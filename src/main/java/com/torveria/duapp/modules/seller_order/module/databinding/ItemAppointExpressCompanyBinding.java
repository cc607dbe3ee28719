package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemAppointExpressCompanyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout secondConstraintLayout;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    /**
     * The root and secondConstraintLayout are both ConstraintLayout, and the first argument is the
     * root that getRoot returns. The two text views are assigned by position, first then second.
     */
    public ItemAppointExpressCompanyBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout secondConstraintLayout, @NonNull TextView firstTextView,
            @NonNull TextView secondTextView) {
        this.rootLayout = rootLayout;
        this.secondConstraintLayout = secondConstraintLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
