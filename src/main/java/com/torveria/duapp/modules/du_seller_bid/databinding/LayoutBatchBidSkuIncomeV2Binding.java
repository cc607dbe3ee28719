package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.common.widget.font.IconFontTextView;

/**
 * Fixed references to one layout's root and child views.
 */
public final class LayoutBatchBidSkuIncomeV2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final IconFontTextView leftIcon;

    @NonNull
    public final IconFontTextView rightIcon;

    @NonNull
    public final TextView incomeLabel;

    @NonNull
    public final TextView incomeValue;

    @NonNull
    public final FontText incomeAmount;

    /**
     * Arguments are stored in parameter order with no null or type checks. Swapping two arguments
     * of the same type, such as leftIcon and rightIcon or incomeLabel and incomeValue, compiles
     * but binds the wrong views.
     */
    public LayoutBatchBidSkuIncomeV2Binding(@NonNull ConstraintLayout rootView, @NonNull IconFontTextView leftIcon, @NonNull IconFontTextView rightIcon, @NonNull TextView incomeLabel, @NonNull TextView incomeValue, @NonNull FontText incomeAmount) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.incomeLabel = incomeLabel;
        this.incomeValue = incomeValue;
        this.incomeAmount = incomeAmount;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
