package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;

public final class LayoutBatchBidSkuNumSelectV2Binding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final ImageView decreaseButton;

    @NonNull
    public final ImageView increaseButton;

    @NonNull
    public final EditText numberInput;

    /**
     * Both buttons are ImageView, so swapping decreaseButton and increaseButton compiles and wires
     * each field to the other control.
     */
    public LayoutBatchBidSkuNumSelectV2Binding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView decreaseButton, @NonNull ImageView increaseButton, @NonNull EditText numberInput) {
        this.rootView = rootView;
        this.decreaseButton = decreaseButton;
        this.increaseButton = increaseButton;
        this.numberInput = numberInput;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
