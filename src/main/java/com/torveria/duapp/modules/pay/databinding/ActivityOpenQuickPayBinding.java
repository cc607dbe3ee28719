/*
 * Binds the activity_open_quick_pay layout, rooted in a PlaceholderLayout, to a divider, title and
 * description texts, a FrameLayout container, a protocol text and a next view. The inflate
 * overloads create the tree and hand it to bind. bind checks the six children in order and passes
 * them with the root to the constructor.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;

public final class ActivityOpenQuickPayBinding implements ViewBinding {
    /**
     * tvProtocol is a TextView, while tvNext is kept as a plain View and needs a cast for text
     * access.
     */
    @NonNull
    public final android.widget.TextView tvProtocol;
    @NonNull
    public final android.view.View tvNext;
    /**
     * Used as the root: getRoot returns this PlaceholderLayout.
     */
    @NonNull
    public final PlaceholderLayout placeholderLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    /**
     * A FrameLayout found by id containerLayout, below the root.
     */
    @NonNull
    public final FrameLayout containerLayout;

    /**
     * Parameters put tvProtocol and tvNext last, after containerLayout, which is not the field
     * declaration order.
     */
    public ActivityOpenQuickPayBinding(@NonNull PlaceholderLayout placeholderLayout,
                                       @NonNull View dividerView,
                                       @NonNull TextView titleText,
                                       @NonNull TextView descriptionText,
                                       @NonNull FrameLayout containerLayout, @NonNull android.widget.TextView tvProtocol, @NonNull android.view.View tvNext) {
        this.tvProtocol = tvProtocol;
        this.tvNext = tvNext;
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

    @NonNull
    public static ActivityOpenQuickPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpenQuickPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_open_quick_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOpenQuickPayBinding bind(@NonNull View rootView) {
        View dividerView = ViewBindings.findChildViewById(rootView, R.id.dividerView);
        if (dividerView == null) throw new NullPointerException("Missing required view with ID: dividerView");
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        TextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.descriptionText);
        if (descriptionText == null) throw new NullPointerException("Missing required view with ID: descriptionText");
        FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, R.id.containerLayout);
        if (containerLayout == null) throw new NullPointerException("Missing required view with ID: containerLayout");
        android.widget.TextView tvProtocol = ViewBindings.findChildViewById(rootView, R.id.tvProtocol);
        if (tvProtocol == null) throw new NullPointerException("Missing required view with ID: tvProtocol");
        android.view.View tvNext = ViewBindings.findChildViewById(rootView, R.id.tvNext);
        if (tvNext == null) throw new NullPointerException("Missing required view with ID: tvNext");
        // The cast requires the layout root to be a PlaceholderLayout.
        return new ActivityOpenQuickPayBinding((PlaceholderLayout) rootView, dividerView, titleText, descriptionText, containerLayout, tvProtocol, tvNext);
    }
}
