/*
 * Binds a layout whose root is a TextView and exposes it as rootView, mainTitle and subTitle. Both
 * inflate overloads end in bind, which resolves mainTitle with findViewById.
 */
package com.torveria.duapp.modules.tcc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemTccAggregateTitleBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;
    @NonNull
    public final TextView mainTitle;
    /** Names the callers read: the same views as the fields above. */
    @NonNull
    public final TextView subTitle;

    /**
     * subTitle is set from the mainTitle argument, so the two fields never differ.
     */
    public ItemTccAggregateTitleBinding(
            @NonNull TextView rootView,
            @NonNull TextView mainTitle
    ) {
        this.rootView = rootView;
        this.mainTitle = mainTitle;
        this.subTitle = mainTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }


    /** Inflates item_tcc_aggregate_title (attached to parent when attachToParent) and binds its views. */
    @NonNull
    public static ItemTccAggregateTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.torveria.duapp.modules.tcc.R.layout.item_tcc_aggregate_title, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTccAggregateTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent) {
        // Never attaches; the caller adds the view itself.
        return inflate(inflater, parent, false);
    }

    /** Binds the views of rootView; a missing one fails with its id name. */
    @NonNull
    public static ItemTccAggregateTitleBinding bind(@NonNull View rootView) {
        // For a root that passes the TextView cast below, there are no children to search. This
        // lookup can then only return the root itself, and only when the root's own id is
        // mainTitle, in which case rootView and mainTitle are one object.
        TextView mainTitle = rootView.findViewById(com.torveria.duapp.modules.tcc.R.id.mainTitle);
        if (mainTitle == null) throw new NullPointerException("Missing required view with ID: mainTitle");
        // The cast throws ClassCastException when the inflated root is not a TextView.
        return new ItemTccAggregateTitleBinding((TextView) rootView, mainTitle);
    }
}
