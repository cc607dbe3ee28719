package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.ShSwitchView;

/**
 * Holds the same children as LayoutFollowPriceLowerLimitItemBinding plus contentLayout and
 * limitSwitch. The two bindings are unrelated types and cannot stand in for each other.
 */
public final class LayoutBatchFollowPriceLowerLimitItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatEditText priceInput;

    @NonNull
    public final TextView priceLabel;

    @NonNull
    public final ShSwitchView limitSwitch;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView unitText;

    /**
     * priceLabel, hintText and unitText are all TextView, and rootView and contentLayout are both
     * ConstraintLayout. Their order here must match the caller's, because a swap compiles and
     * binds the wrong view.
     */
    public LayoutBatchFollowPriceLowerLimitItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull AppCompatEditText priceInput, @NonNull TextView priceLabel, @NonNull ShSwitchView limitSwitch, @NonNull TextView hintText, @NonNull TextView unitText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.priceInput = priceInput;
        this.priceLabel = priceLabel;
        this.limitSwitch = limitSwitch;
        this.hintText = hintText;
        this.unitText = unitText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
