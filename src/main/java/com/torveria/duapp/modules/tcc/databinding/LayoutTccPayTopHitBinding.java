/*
 * Holds the views of the layout_tcc_pay_top_hit layout: its ConstraintLayout root and the one
 * TextView with id hintText. Both inflate overloads end in bind, and bind is also the entry point
 * for a view that already exists. Every instance therefore comes through the same lookup, and its
 * fields are final once built.
 */
package com.torveria.duapp.modules.tcc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutTccPayTopHitBinding implements ViewBinding {

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ConstraintLayout rootLayout;
    /** Names the callers read: the same views as the fields above. */
    @NonNull
    public final TextView tvTopHit;

    /**
     * Stores the single text view under two fields, so hintText and tvTopHit always refer to the
     * same object.
     */
    public LayoutTccPayTopHitBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView hintText) {
        this.rootLayout = rootLayout;
        this.hintText = hintText;
        this.tvTopHit = hintText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /** Inflates layout_tcc_pay_top_hit (attached to parent when attachToParent) and binds its views. */
    @NonNull
    public static LayoutTccPayTopHitBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets parent supply layout parameters without adding
        // the view. The view is added below only on request.
        View root = inflater.inflate(com.torveria.duapp.modules.tcc.R.layout.layout_tcc_pay_top_hit, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTccPayTopHitBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Binds the views of rootView; a missing one fails with its id name. */
    @NonNull
    public static LayoutTccPayTopHitBinding bind(@NonNull View rootView) {
        TextView hintText = rootView.findViewById(com.torveria.duapp.modules.tcc.R.id.hintText);
        if (hintText == null) throw new NullPointerException("Missing required view with ID: hintText");
        // The root is cast unchecked, so a root that is not a ConstraintLayout fails here with a
        // ClassCastException.
        return new LayoutTccPayTopHitBinding((ConstraintLayout) rootView, hintText);
    }
}
