package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Keeps references to the sign-task layout's root, divider, title, icon and action button.
 */
public final class LayoutImcSignTaskBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final DuIconsTextView iconText;
    @NonNull
    public final ShapeTextView actionButton;

    /**
     * The argument order is not the field order. Two RecyclerView arguments sit between divider
     * and titleText, so callers must follow this signature.
     */
    public LayoutImcSignTaskBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull RecyclerView taskList, @NonNull RecyclerView recyclerSignIn, @NonNull TextView titleText, @NonNull DuIconsTextView iconText, @NonNull ShapeTextView actionButton) {
        this.rootView = rootView;
        this.divider = divider;
        this.titleText = titleText;
        this.iconText = iconText;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

}
