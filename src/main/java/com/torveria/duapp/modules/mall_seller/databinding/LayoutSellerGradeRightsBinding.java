/*
 * Holds a ConstraintLayout root, a RecyclerView and two TextViews. It has no inflate or bind
 * method, so only the constructor fills its fields.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutSellerGradeRightsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rightsList;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * Both text views come before rootView and the list in the parameter order, unlike the field
     * order, so positional callers must match it.
     */
    public LayoutSellerGradeRightsBinding(@NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rightsList) {
        this.rootView = rootView;
        this.rightsList = rightsList;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
