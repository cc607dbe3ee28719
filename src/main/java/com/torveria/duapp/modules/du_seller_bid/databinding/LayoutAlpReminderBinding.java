package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeFrameLayout;

/**
 * Reminder strip: a single TextView inside a ShapeFrameLayout root, which getRoot returns as a
 * plain View.
 */
public final class LayoutAlpReminderBinding implements ViewBinding {
    @NonNull
    public final ShapeFrameLayout rootLayout;

    @NonNull
    public final TextView reminderText;

    public LayoutAlpReminderBinding(@NonNull ShapeFrameLayout rootLayout,
            @NonNull TextView reminderText) {
        this.rootLayout = rootLayout;
        this.reminderText = reminderText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
