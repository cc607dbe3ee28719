package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemBidMoreBenefitBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final View dividerView;

    /**
     * Argument order differs from field order: dividerView comes first and rootView comes last.
     * titleText and descText are both TextView, so mixing them up still compiles.
     */
    public ItemBidMoreBenefitBinding(@NonNull View dividerView,
                                     @NonNull TextView titleText,
                                      @NonNull TextView descText,
                                      @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.descText = descText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
