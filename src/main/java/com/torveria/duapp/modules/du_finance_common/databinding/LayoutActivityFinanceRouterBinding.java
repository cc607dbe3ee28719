package com.torveria.duapp.modules.du_finance_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding whose only held view is the root ConstraintLayout, which getRoot returns.
 */
public final class LayoutActivityFinanceRouterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public LayoutActivityFinanceRouterBinding(@NonNull ConstraintLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
