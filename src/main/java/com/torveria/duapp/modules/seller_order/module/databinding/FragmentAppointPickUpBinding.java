package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointPayWayView;

/**
 * The root is a PlaceholderLayout, and getRoot returns it as a plain View.
 */
public final class FragmentAppointPickUpBinding implements ViewBinding {
    @NonNull
    public final PlaceholderLayout rootLayout;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final AppointPayWayView appointPayWayView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShapeTextView firstShapeTextView;
    @NonNull
    public final ShapeTextView secondShapeTextView;
    @NonNull
    public final FontText fontText;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final View view;

    /**
     * Constructor order is not field order: both shape text views come first, and the plain view
     * sits between the constraint layout and the pay-way view. The two ShapeTextViews and two
     * TextViews are assigned by position, and view is a bare View, so almost any widget fits that
     * slot without a compile error.
     */
    public FragmentAppointPickUpBinding(@NonNull PlaceholderLayout rootLayout,
            @NonNull ShapeTextView firstShapeTextView, @NonNull ShapeTextView secondShapeTextView,
            @NonNull ConstraintLayout constraintLayout, @NonNull View view,
            @NonNull AppointPayWayView appointPayWayView, @NonNull RecyclerView recyclerView,
            @NonNull FontText fontText, @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
        this.rootLayout = rootLayout;
        this.constraintLayout = constraintLayout;
        this.appointPayWayView = appointPayWayView;
        this.recyclerView = recyclerView;
        this.firstShapeTextView = firstShapeTextView;
        this.secondShapeTextView = secondShapeTextView;
        this.fontText = fontText;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.view = view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
