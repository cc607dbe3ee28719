package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;

/**
 * Binding for the date picker layout: a ShapeLinearLayout root with confirm, start date and end
 * date text views, all set once.
 */
public final class LayoutTransferDatePickerBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final TextView confirmView;

    @NonNull
    public final TextView endDateView;

    @NonNull
    public final TextView startDateView;

    /**
     * endDateView comes before startDateView here, and both are TextView, so swapping them still
     * compiles.
     */
    public LayoutTransferDatePickerBinding(@NonNull ShapeLinearLayout rootView,
        @NonNull TextView confirmView, @NonNull TextView endDateView,
        @NonNull TextView startDateView) {
        this.rootView = rootView;
        this.confirmView = confirmView;
        this.endDateView = endDateView;
        this.startDateView = startDateView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
