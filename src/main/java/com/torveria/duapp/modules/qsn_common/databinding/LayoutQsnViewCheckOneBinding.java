/*
 * View binding for a check layout under a LinearLayout root. It has a positive and a negative
 * button, each a FrameLayout with a separate TextView, plus a Space. inflate builds the layout
 * unattached, optionally adds it to the parent, and passes the root to bind. bind looks up the
 * five children by id in field order and throws NullPointerException naming the first absent one;
 * it builds the binding only when all five are found. The one-argument inflate passes no parent
 * and no attachment.
 */
package com.torveria.duapp.modules.qsn_common.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutQsnViewCheckOneBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final FrameLayout btnPositive;
    /**
     * Found by its own id anywhere under the root, not necessarily inside btnPositive; the same
     * holds for btnNegativeText.
     */
    @NonNull
    public final TextView btnPositiveText;
    @NonNull
    public final FrameLayout btnNegative;
    @NonNull
    public final TextView btnNegativeText;
    @NonNull
    public final Space checkItemSpace;

    public LayoutQsnViewCheckOneBinding(@NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull FrameLayout frameLayout2, @NonNull TextView textView2, @NonNull Space space) {
        this.rootView = linearLayout;
        this.btnPositive = frameLayout;
        this.btnPositiveText = textView;
        this.btnNegative = frameLayout2;
        this.btnNegativeText = textView2;
        this.checkItemSpace = space;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutQsnViewCheckOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attach is false lets the root take layout params built from
        // that parent before it is added.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_qsn_view_check_one, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent throws NullPointerException
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutQsnViewCheckOneBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout width and height attributes are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutQsnViewCheckOneBinding bind(@NonNull View rootView) {
        // Example: if btnNegative and checkItemSpace are both absent, the btnNegative check throws
        // first, so its id is the one named in the message.
        FrameLayout btnPositive = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.btnPositive);
        if (btnPositive == null) throw new NullPointerException("Missing required view with ID: btnPositive");
        TextView btnPositiveText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.btnPositiveText);
        if (btnPositiveText == null) throw new NullPointerException("Missing required view with ID: btnPositiveText");
        FrameLayout btnNegative = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.btnNegative);
        if (btnNegative == null) throw new NullPointerException("Missing required view with ID: btnNegative");
        TextView btnNegativeText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.btnNegativeText);
        if (btnNegativeText == null) throw new NullPointerException("Missing required view with ID: btnNegativeText");
        Space checkItemSpace = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.checkItemSpace);
        if (checkItemSpace == null) throw new NullPointerException("Missing required view with ID: checkItemSpace");
        // The root cast assumes a LinearLayout. A root of any other class throws
        // ClassCastException, and only after all five lookups have succeeded.
        return new LayoutQsnViewCheckOneBinding((LinearLayout) rootView, btnPositive, btnPositiveText, btnNegative, btnNegativeText, checkItemSpace);
    }
}
