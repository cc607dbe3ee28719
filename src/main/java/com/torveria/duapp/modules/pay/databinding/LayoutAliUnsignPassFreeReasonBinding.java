package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Reason layout with an image, two divider views, an EditText, a constraint Group and two text
 * views.
 */
public final class LayoutAliUnsignPassFreeReasonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final View secondDividerView;

    @NonNull
    public final EditText editText;

    /**
     * A Group sets visibility for all the views it references at once. Setting a member's
     * visibility directly can be overridden by the group.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final TextView textPrimary;

    @NonNull
    public final TextView textSecondary;

    /**
     * dividerView and secondDividerView are both plain View, so their position in the call is the
     * only thing telling them apart.
     */
    public LayoutAliUnsignPassFreeReasonBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView, @NonNull View dividerView, @NonNull View secondDividerView,
            @NonNull EditText editText, @NonNull Group group, @NonNull TextView textPrimary,
            @NonNull TextView textSecondary) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.dividerView = dividerView;
        this.secondDividerView = secondDividerView;
        this.editText = editText;
        this.group = group;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
