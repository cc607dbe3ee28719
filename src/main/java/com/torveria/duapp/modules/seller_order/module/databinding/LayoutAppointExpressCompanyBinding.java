package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one express company row. Every field is final and set once in the
 * constructor, so a binding never switches to other views.
 */
public final class LayoutAppointExpressCompanyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView companyName;
    @NonNull
    public final View separatorView;

    /**
     * Argument order is rootView, separatorView, companyName, which differs from the field order.
     * Callers must pass the separator before the name text.
     */
    public LayoutAppointExpressCompanyBinding(@NonNull ConstraintLayout rootView, @NonNull View separatorView, @NonNull TextView companyName) {
        this.rootView = rootView;
        this.separatorView = separatorView;
        this.companyName = companyName;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
