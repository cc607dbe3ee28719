package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the deposit apply views. The fields are final and assigned only in the constructor.
 */
public final class LayoutImcDepositApplyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    /**
     * firstText and secondText share a type. Passing them swapped still compiles, and each field
     * is then bound to the other view.
     */
    public LayoutImcDepositApplyBinding(@NonNull ConstraintLayout rootLayout,
                                        @NonNull TextView firstText,
                                        @NonNull TextView secondText) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
