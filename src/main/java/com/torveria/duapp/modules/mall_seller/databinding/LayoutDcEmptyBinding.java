package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Root ConstraintLayout holding one empty-state text view.
 */
public final class LayoutDcEmptyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView emptyText;

    public LayoutDcEmptyBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.emptyText = emptyText;
    }

    /**
     * Returns the same ConstraintLayout the constructor received.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
