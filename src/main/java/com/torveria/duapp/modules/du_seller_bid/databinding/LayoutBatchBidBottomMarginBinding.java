package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;

/**
 * Bottom bar of batch bidding: a confirm Button plus left, middle and right text views, of which
 * only the middle one is a FontText. All are required and fixed at construction.
 */
public final class LayoutBatchBidBottomMarginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final FontText middleText;

    @NonNull
    public final TextView rightText;

    public LayoutBatchBidBottomMarginBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull Button confirmButton,
            @NonNull TextView leftText,
            @NonNull FontText middleText,
            @NonNull TextView rightText) {
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.leftText = leftText;
        this.middleText = middleText;
        this.rightText = rightText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
