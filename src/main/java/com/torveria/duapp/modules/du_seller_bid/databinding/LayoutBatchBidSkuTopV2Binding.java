package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutBatchBidSkuTopV2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final IconFontTextView titleIcon;

    @NonNull
    public final DuIconsTextView leftIcon;

    @NonNull
    public final DuIconsTextView rightIcon;

    /**
     * leftIcon and rightIcon are both DuIconsTextView, while titleIcon is IconFontTextView. The
     * compiler rejects mixing titleIcon with the others, but it does not catch swapping the two
     * DuIconsTextView arguments.
     */
    public LayoutBatchBidSkuTopV2Binding(@NonNull ConstraintLayout rootView, @NonNull IconFontTextView titleIcon, @NonNull DuIconsTextView leftIcon, @NonNull DuIconsTextView rightIcon) {
        this.rootView = rootView;
        this.titleIcon = titleIcon;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
