package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;

/**
 * Holds a number selector: two image views around an edit text, inside a ShapeLinearLayout root.
 */
public final class LayoutNewBidNumSelectV3Binding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;
    @NonNull
    public final ImageView firstImageView;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final EditText editText;

    /**
     * The first ImageView argument becomes firstImageView and the second becomes secondImageView.
     */
    public LayoutNewBidNumSelectV3Binding(@NonNull ShapeLinearLayout shapeLinearLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull EditText editText) {
        this.rootView = shapeLinearLayout;
        this.firstImageView = imageView;
        this.secondImageView = imageView2;
        this.editText = editText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

}
