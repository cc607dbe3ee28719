package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;

/**
 * The root is the PlaceholderLayout, returned by getRoot. dividerView, the two TextViews and
 * containerLayout are final references set only by the constructor.
 */
public final class ActivityOpenQuickPayBinding implements ViewBinding {
    @NonNull
    public final PlaceholderLayout placeholderLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final FrameLayout containerLayout;

    /**
     * titleText and descriptionText share a type, so their order is not compiler-checked.
     */
    public ActivityOpenQuickPayBinding(@NonNull PlaceholderLayout placeholderLayout,
                                       @NonNull View dividerView,
                                       @NonNull TextView titleText,
                                       @NonNull TextView descriptionText,
                                       @NonNull FrameLayout containerLayout
    ) {
        this.placeholderLayout = placeholderLayout;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.placeholderLayout;
    }
}
