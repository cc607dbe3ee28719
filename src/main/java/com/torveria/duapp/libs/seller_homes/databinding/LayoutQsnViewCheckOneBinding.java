/*
 * Binds a layout whose root is a LinearLayout to typed references for its two frame containers,
 * two text views and a spacer. bind looks up each child by id under the given root and passes them
 * to the constructor. getRoot returns that same LinearLayout so callers can add it to a view
 * hierarchy.
 */
package com.torveria.duapp.libs.seller_homes.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.seller_homes.R;

public final class LayoutQsnViewCheckOneBinding implements ViewBinding {
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final FrameLayout iconContainer;
    @NonNull
    public final Space spacer;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments come in the order root, content, title, icon, subtitle, spacer, which differs from
     * the order the fields are declared in; bind passes them in exactly this order.
     */
    public LayoutQsnViewCheckOneBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentContainer,
                                        @NonNull TextView titleText, @NonNull FrameLayout iconContainer,
                                        @NonNull TextView subtitleText, @NonNull Space spacer) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.titleText = titleText;
        this.iconContainer = iconContainer;
        this.subtitleText = subtitleText;
        this.spacer = spacer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutQsnViewCheckOneBinding bind(@NonNull View rootView) {
        // The root is cast to LinearLayout, so a root of any other type throws ClassCastException;
        // findViewById searches both the root and its descendants.
        return new LayoutQsnViewCheckOneBinding((LinearLayout) rootView, rootView.findViewById(R.id.contentContainer),
                rootView.findViewById(R.id.titleText), rootView.findViewById(R.id.iconContainer),
                rootView.findViewById(R.id.subtitleText), rootView.findViewById(R.id.spacer));
    }
}
