package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Agreement list row. It holds just the ConstraintLayout root and one TextView, both set once and
 * never reassigned.
 */
public final class ItemPayAgreementListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView textPrimary;

    public ItemPayAgreementListBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textPrimary) {
        this.rootView = rootView;
        this.textPrimary = textPrimary;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
