package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;

/**
 * Cash amount row. amountText is a FontText held apart from the plain textView.
 */
public final class LayoutPayCashAmountBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FontText amountText;
    @NonNull
    public final TextView textView;

    /**
     * textView comes before amountText here, the reverse of the field order.
     */
    public LayoutPayCashAmountBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView textView, @NonNull FontText amountText) {
        this.rootLayout = rootLayout;
        this.textView = textView;
        this.amountText = amountText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
