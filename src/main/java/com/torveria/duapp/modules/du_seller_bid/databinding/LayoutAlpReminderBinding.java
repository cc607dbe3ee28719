/*
 * Binds the layout_alp_reminder layout, whose root is a ShapeFrameLayout. bind requires
 * reminderText and throws if it is missing, then sets the optional tvReminder from its own id.
 * inflate builds the tree and always finishes through bind.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeFrameLayout;

public final class LayoutAlpReminderBinding implements ViewBinding {
    @NonNull
    public final ShapeFrameLayout rootLayout;

    @NonNull
    public final TextView reminderText;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvReminder;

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

    @NonNull
    public static LayoutAlpReminderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAlpReminderBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets the layout root. When attachToParent is true, parent
        // must be non-null.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_alp_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAlpReminderBinding bind(@NonNull View rootView) {
        TextView reminderText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.reminderText);
        if (reminderText == null) throw new NullPointerException("Missing required view with ID: reminderText");
        // The root must be a ShapeFrameLayout, or this cast throws ClassCastException.
        LayoutAlpReminderBinding binding = new LayoutAlpReminderBinding((ShapeFrameLayout) rootView, reminderText);
        // No null check, so tvReminder is null whenever the tree has no view with that id.
        binding.tvReminder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvReminder);
        return binding;
    }
}
