/*
 * Binds a FrameLayout root and its FrameLayout child identityFrame. There are two inflate
 * overloads, and the two-argument one never attaches. Both funnel into bind, which finds
 * identityFrame and throws if it is absent.
 */
package com.torveria.duapp.modules.tcc.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemTccAggregateIdentityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final FrameLayout identityFrame;

    /**
     * Both arguments share the type FrameLayout, so passing them in the wrong order compiles and
     * yields a wrong binding.
     */
    public ItemTccAggregateIdentityBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull FrameLayout identityFrame
    ) {
        this.rootLayout = rootLayout;
        this.identityFrame = identityFrame;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }


    /** Inflates item_tcc_aggregate_identity (attached to parent when attachToParent) and binds its views. */
    @NonNull
    public static ItemTccAggregateIdentityBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.torveria.duapp.modules.tcc.R.layout.item_tcc_aggregate_identity, parent, false);
        // Adds to parent only when parent is also non-null, so a null parent leaves the view
        // detached instead of failing.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTccAggregateIdentityBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent) {
        // Shortcut for callers that add the view to a parent themselves.
        return inflate(inflater, parent, false);
    }

    /** Binds the views of rootView; a missing one fails with its id name. */
    @NonNull
    public static ItemTccAggregateIdentityBinding bind(@NonNull View rootView) {
        // findViewById checks rootView itself before searching its children.
        FrameLayout identityFrame = rootView.findViewById(com.torveria.duapp.modules.tcc.R.id.identityFrame);
        // The message carries the literal text identityFrame rather than a name looked up through
        // getResourceName.
        if (identityFrame == null) throw new NullPointerException("Missing required view with ID: identityFrame");
        return new ItemTccAggregateIdentityBinding((FrameLayout) rootView, identityFrame);
    }
}
