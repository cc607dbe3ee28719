package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class LayoutAfterSaleBaseBottomDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ShapeTextView leftButton;

    @NonNull
    public final ShapeTextView rightButton;

    @NonNull
    public final FrameLayout topFrame;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final View dividerView;

    /**
     * contentLayout is the second argument and buttonLayout the third, the reverse of field
     * declaration order. rootView and buttonLayout share LinearLayout, leftButton and rightButton
     * share ShapeTextView, and topFrame and bottomFrame share FrameLayout. Each of these pairs is
     * matched only by position.
     */
    public LayoutAfterSaleBaseBottomDialogBinding(@NonNull LinearLayout rootView,
                                                   @NonNull ConstraintLayout contentLayout,
                                                   @NonNull LinearLayout buttonLayout,
                                                   @NonNull ShapeTextView leftButton,
                                                   @NonNull ShapeTextView rightButton,
                                                   @NonNull FrameLayout topFrame,
                                                   @NonNull FrameLayout bottomFrame,
                                                   @NonNull View dividerView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.buttonLayout = buttonLayout;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
