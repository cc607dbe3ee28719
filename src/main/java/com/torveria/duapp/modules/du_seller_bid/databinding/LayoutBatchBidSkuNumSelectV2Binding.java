/*
 * Binds a numeric stepper layout whose root is a ShapeLinearLayout holding a decrease ImageView,
 * an increase ImageView and an EditText. Both inflate overloads end in bind, which checks the
 * three children in order and throws naming the first absent one, so every field of a returned
 * binding is non-null.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

    @NonNull
    public static LayoutBatchBidSkuNumSelectV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters for the root while attach stays false, so the
        // inflater returns the root itself for bind. Attaching, when requested, is done by addView
        // and needs a non-null parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_batch_bid_sku_num_select_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBatchBidSkuNumSelectV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBatchBidSkuNumSelectV2Binding bind(@NonNull View rootView) {
        // The search covers the views under rootView. A null result for any of the three ids
        // aborts with NullPointerException before a binding is built.
        ImageView decreaseButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.decreaseButton);
        if (decreaseButton == null) throw new NullPointerException("Missing required view with ID: decreaseButton");
        ImageView increaseButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.increaseButton);
        if (increaseButton == null) throw new NullPointerException("Missing required view with ID: increaseButton");
        EditText numberInput = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.numberInput);
        if (numberInput == null) throw new NullPointerException("Missing required view with ID: numberInput");
        // The cast requires the root to be a ShapeLinearLayout; any other type throws
        // ClassCastException.
        return new LayoutBatchBidSkuNumSelectV2Binding((ShapeLinearLayout) rootView, decreaseButton, increaseButton, numberInput);
    }
}
