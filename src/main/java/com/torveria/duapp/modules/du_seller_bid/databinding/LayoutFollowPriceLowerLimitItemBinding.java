package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutFollowPriceLowerLimitItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText priceInput;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView unitText;

    /**
     * labelText, hintText and unitText are all TextView, so only parameter order keeps them apart.
     * A swap compiles and binds each field to the wrong view.
     */
    public LayoutFollowPriceLowerLimitItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText priceInput, @NonNull TextView labelText, @NonNull TextView hintText, @NonNull TextView unitText) {
        this.rootView = rootView;
        this.priceInput = priceInput;
        this.labelText = labelText;
        this.hintText = hintText;
        this.unitText = unitText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
