package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.bubble.BubbleLinearLayout;

/**
 * Wraps a root layout, a bubble container and two text views.
 */
public final class ViewDeductionAmountInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final BubbleLinearLayout bubbleLayout;

    @NonNull
    public final TextView deductionLabel;

    @NonNull
    public final TextView deductionAmount;

    /**
     * Label and amount are both TextView, so swapping them still compiles; keep the declared
     * order.
     */
    public ViewDeductionAmountInfoBinding(@NonNull ConstraintLayout rootView, @NonNull BubbleLinearLayout bubbleLayout, @NonNull TextView deductionLabel, @NonNull TextView deductionAmount) {
        this.rootLayout = rootView;
        this.bubbleLayout = bubbleLayout;
        this.deductionLabel = deductionLabel;
        this.deductionAmount = deductionAmount;
    }

    /**
     * The root is the constructor's rootView, not bubbleLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
