package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemNearbyStoreOtherAreaDividerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View leftDivider;

    @NonNull
    public final View rightDivider;


    /**
     * rootView and contentLayout are both ConstraintLayout, and leftDivider and rightDivider are
     * both View. Each pair is distinguished only by argument position.
     */
    public ItemNearbyStoreOtherAreaDividerBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ConstraintLayout contentLayout,
                                                   @NonNull View leftDivider,
                                                   @NonNull View rightDivider) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
