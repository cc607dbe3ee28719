package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;

/**
 * rootView is a FrameLayout while contentLayout is a ConstraintLayout. getRoot returns the
 * FrameLayout, not the content layout.
 */
public final class LayoutNewBidBottomIncomeFeeV2Binding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout feeRow;

    @NonNull
    public final TextView feeLabel;

    @NonNull
    public final FontText feeAmount;

    @NonNull
    public final TextView feeHint;

    @NonNull
    public final TextView feeNote;

    /**
     * feeLabel, feeHint and feeNote share the TextView type, so a misordered call compiles and
     * binds each field to another view.
     */
    public LayoutNewBidBottomIncomeFeeV2Binding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout feeRow, @NonNull TextView feeLabel, @NonNull FontText feeAmount, @NonNull TextView feeHint, @NonNull TextView feeNote) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.feeRow = feeRow;
        this.feeLabel = feeLabel;
        this.feeAmount = feeAmount;
        this.feeHint = feeHint;
        this.feeNote = feeNote;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
