package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class DialogHighBidProtocolBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final ShapeTextView agreeButton;

    @NonNull
    public final ShapeTextView cancelButton;

    /**
     * agreeButton and cancelButton are both ShapeTextView and bound by position only. Passing them
     * in swapped order compiles without error.
     */
    public DialogHighBidProtocolBinding(@NonNull ShapeLinearLayout rootView,
                                         @NonNull FrameLayout containerLayout, @NonNull ShapeTextView agreeButton,
                                         @NonNull ShapeTextView cancelButton) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.agreeButton = agreeButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
