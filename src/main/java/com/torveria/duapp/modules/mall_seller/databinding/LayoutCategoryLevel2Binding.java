package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Root ConstraintLayout with a single title text view; no other child is referenced.
 */
public final class LayoutCategoryLevel2Binding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    public LayoutCategoryLevel2Binding(@NonNull ConstraintLayout rootView,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    /**
     * Returns the root layout unchanged.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
