package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

/**
 * Holds five views under a ConstraintLayout root. The fields are final, so inflating the layout
 * again needs a new binding instance.
 */
public final class LayoutMtDetailDepositProductBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final LinearLayout firstContainer;

    @NonNull
    public final LinearLayout secondContainer;

    @NonNull
    public final TextView titleText;

    /**
     * firstContainer and secondContainer are both LinearLayout, so the compiler cannot catch them
     * being passed in swapped order.
     */
    public LayoutMtDetailDepositProductBinding(@NonNull ConstraintLayout rootView,
            @NonNull IconFontTextView iconText, @NonNull LinearLayout firstContainer,
            @NonNull LinearLayout secondContainer, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.iconText = iconText;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
