package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * The root and placeholderLayout are both PlaceholderLayout but remain separate fields. getRoot
 * always returns rootLayout.
 */
public final class DialogAppointExpressTimeViewBinding implements ViewBinding {
    @NonNull
    public final PlaceholderLayout rootLayout;
    @NonNull
    public final DuIconsTextView iconsTextView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RecyclerView firstRecyclerView;
    @NonNull
    public final RecyclerView secondRecyclerView;
    @NonNull
    public final RecyclerView thirdRecyclerView;
    @NonNull
    public final RecyclerView fourthRecyclerView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final ShapeTextView shapeTextView;
    @NonNull
    public final PlaceholderLayout placeholderLayout;

    /**
     * Unlike the field order, this takes the frame and placeholder before the four recycler views,
     * and the shape and icon text views before the three plain text views. Same-typed runs (four
     * RecyclerViews, three TextViews) are assigned strictly by position, so reordered arguments
     * compile but bind the wrong view.
     */
    public DialogAppointExpressTimeViewBinding(@NonNull PlaceholderLayout rootLayout,
            @NonNull FrameLayout frameLayout, @NonNull PlaceholderLayout placeholderLayout,
            @NonNull RecyclerView firstRecyclerView, @NonNull RecyclerView secondRecyclerView,
            @NonNull RecyclerView thirdRecyclerView, @NonNull RecyclerView fourthRecyclerView,
            @NonNull ShapeTextView shapeTextView, @NonNull DuIconsTextView iconsTextView,
            @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
        this.rootLayout = rootLayout;
        this.iconsTextView = iconsTextView;
        this.frameLayout = frameLayout;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.thirdRecyclerView = thirdRecyclerView;
        this.fourthRecyclerView = fourthRecyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.shapeTextView = shapeTextView;
        this.placeholderLayout = placeholderLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
