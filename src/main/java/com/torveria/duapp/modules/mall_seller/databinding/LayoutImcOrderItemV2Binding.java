package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;

/**
 * Holds one v2 order item's views. Every field is final and set once.
 */
public final class LayoutImcOrderItemV2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FontText fontText;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textTwo;

    /**
     * The root ConstraintLayout is the fourth argument, not the first. The three leading TextView
     * slots share a type, so callers must keep their order.
     */
    public LayoutImcOrderItemV2Binding(@NonNull TextView textOne,
                                       @NonNull TextView textTwo, @NonNull TextView textThree,
                                       @NonNull ConstraintLayout rootLayout,
                                       @NonNull FontText fontText) {
        this.rootLayout = rootLayout;
        this.textOne = textOne;
        this.fontText = fontText;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the fourth constructor argument.
        return this.rootLayout;
    }
}
