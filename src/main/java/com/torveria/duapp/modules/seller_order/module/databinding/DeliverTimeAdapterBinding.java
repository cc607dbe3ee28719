/*
 * Inflates or wraps the deliver-time item layout and exposes its check box and three text views.
 * The one-argument inflate delegates to the three-argument one with no parent. That method
 * inflates, optionally attaches, and calls bind. bind resolves each child by id and throws a
 * NullPointerException naming the first id it cannot find, before it builds the binding around the
 * ConstraintLayout root.
 */
package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView;

public final class DeliverTimeAdapterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MallCheckBoxView mallCheckBoxView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;

    public DeliverTimeAdapterBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull MallCheckBoxView mallCheckBoxView, @NonNull TextView firstTextView,
            @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
        this.rootLayout = rootLayout;
        this.mallCheckBoxView = mallCheckBoxView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DeliverTimeAdapterBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout parameters. When
        // attachToParent is true the parent must be non-null, or addView throws.
        View root = inflater.inflate(com.melnetec.seller.R.layout.deliver_time_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeliverTimeAdapterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeliverTimeAdapterBinding bind(@NonNull View rootView) {
        // The generic lookup is cast at this assignment, so a child with another class fails with
        // ClassCastException here rather than in the constructor.
        MallCheckBoxView mallCheckBoxView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.mallCheckBoxView);
        if (mallCheckBoxView == null) throw new NullPointerException("Missing required view with ID: mallCheckBoxView");
        TextView firstTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstTextView);
        if (firstTextView == null) throw new NullPointerException("Missing required view with ID: firstTextView");
        TextView secondTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondTextView);
        if (secondTextView == null) throw new NullPointerException("Missing required view with ID: secondTextView");
        TextView thirdTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.thirdTextView);
        if (thirdTextView == null) throw new NullPointerException("Missing required view with ID: thirdTextView");
        // The view passed to bind must itself be a ConstraintLayout, otherwise this cast throws.
        // The constructor receives the four checked children in its own parameter order.
        return new DeliverTimeAdapterBinding((ConstraintLayout) rootView, mallCheckBoxView, firstTextView, secondTextView, thirdTextView);
    }
}
