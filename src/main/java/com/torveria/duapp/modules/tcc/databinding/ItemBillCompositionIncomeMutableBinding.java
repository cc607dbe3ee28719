package com.torveria.duapp.modules.tcc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

/**
 * Keeps only four of the six views it is built from. Code that needs titleIcon or arrowIcon cannot
 * reach them through this binding.
 */
public final class ItemBillCompositionIncomeMutableBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView titleText;

    // The two icon views are accepted but not kept.
    public ItemBillCompositionIncomeMutableBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull IconFontTextView titleIcon,
            @NonNull TextView titleText,
            @NonNull TextView amountText,
            @NonNull IconFontTextView arrowIcon
    ) {
        // Argument order is rootLayout, contentLayout, titleIcon, titleText, amountText,
        // arrowIcon.
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.amountText = amountText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
