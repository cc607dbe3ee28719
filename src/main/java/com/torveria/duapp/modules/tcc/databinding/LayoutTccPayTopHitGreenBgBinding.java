/*
 * Holds the views of the layout_tcc_pay_top_hit_green_bg layout, which has the same shape as the
 * plain top-hit binding: a ConstraintLayout root and one TextView with id hintText. Both inflate
 * overloads end in bind, so the lookup and the missing-view check happen in one place. All fields
 * are final once built.
 */
package com.torveria.duapp.modules.tcc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutTccPayTopHitGreenBgBinding implements ViewBinding {

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ConstraintLayout rootLayout;
    /** Names the callers read: the same views as the fields above. */
    @NonNull
    public final TextView tvTopHit;

    public LayoutTccPayTopHitGreenBgBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView hintText) {
        this.rootLayout = rootLayout;
        this.hintText = hintText;
        // tvTopHit is the same object as hintText, so setting text through either name changes the
        // same view.
        this.tvTopHit = hintText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /** Inflates layout_tcc_pay_top_hit_green_bg (attached to parent when attachToParent) and binds its views. */
    @NonNull
    public static LayoutTccPayTopHitGreenBgBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still uses parent for layout parameters; the view joins
        // parent only through the addView below.
        View root = inflater.inflate(com.torveria.duapp.modules.tcc.R.layout.layout_tcc_pay_top_hit_green_bg, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTccPayTopHitGreenBgBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent) {
        // The two-argument form never attaches the view, even when parent is given.
        return inflate(inflater, parent, false);
    }

    /** Binds the views of rootView; a missing one fails with its id name. */
    @NonNull
    public static LayoutTccPayTopHitGreenBgBinding bind(@NonNull View rootView) {
        TextView hintText = rootView.findViewById(com.torveria.duapp.modules.tcc.R.id.hintText);
        if (hintText == null) throw new NullPointerException("Missing required view with ID: hintText");
        // Casting the root means bind accepts only a ConstraintLayout root; any other root throws
        // ClassCastException.
        return new LayoutTccPayTopHitGreenBgBinding((ConstraintLayout) rootView, hintText);
    }
}
