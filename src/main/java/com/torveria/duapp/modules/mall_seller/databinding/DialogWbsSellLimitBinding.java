package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

/**
 * Holds direct references to the views of one inflated layout so callers skip repeated lookups.
 * Every field is final and set only here.
 */
public final class DialogWbsSellLimitBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ShapeTextView shapeText;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;

    /**
     * Both dividers are plain View and are passed by position, so swapping them at the call site
     * compiles and binds the wrong line.
     */
    public DialogWbsSellLimitBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView shapeText, @NonNull FrameLayout frameContainer, @NonNull TextView titleText, @NonNull View firstDivider, @NonNull View secondDivider) {
        this.rootView = rootView;
        this.shapeText = shapeText;
        this.frameContainer = frameContainer;
        this.titleText = titleText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
