package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class ActivityChangeReservationDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout contentView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShapeTextView shapeTextView;
    @NonNull
    public final View view;

    /**
     * Parameter order differs from field order: the shape text view comes second and the recycler
     * view last. Arguments are matched by position, so keep this order when calling.
     */
    public ActivityChangeReservationDetailBinding(@NonNull LinearLayout rootLayout,
            @NonNull ShapeTextView shapeTextView, @NonNull FrameLayout contentView, @NonNull View view,
            @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.contentView = contentView;
        this.recyclerView = recyclerView;
        this.shapeTextView = shapeTextView;
        this.view = view;
    }

    /**
     * Returns the linear root, not contentView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
