/*
 * Groups the root ShapeLinearLayout of a layout with two ImageViews and an EditText. The
 * constructor only stores the given references, and getRoot returns the root typed as
 * ShapeLinearLayout.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;

public final class LayoutNewBidNumSelectV3Binding implements ViewBinding {
    @NonNull
    public final com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout rootView;

    @NonNull
    public final android.widget.ImageView btDecrease;

    @NonNull
    public final android.widget.ImageView btIncrease;

    @NonNull
    public final android.widget.EditText etAmount;

    /** The callers build this binding from the views they find, in this order. */
    public LayoutNewBidNumSelectV3Binding(@NonNull com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout rootView, @NonNull android.widget.ImageView btDecrease, @NonNull android.widget.ImageView btIncrease, @NonNull android.widget.EditText etAmount) {
        // No argument is checked here; @NonNull is an annotation only, so a null passed in is
        // stored as is.
        this.rootView = rootView;
        this.btDecrease = btDecrease;
        this.btIncrease = btIncrease;
        this.etAmount = etAmount;
    }

    @Override
    @NonNull
    public com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout getRoot() {
        return rootView;
    }
}
