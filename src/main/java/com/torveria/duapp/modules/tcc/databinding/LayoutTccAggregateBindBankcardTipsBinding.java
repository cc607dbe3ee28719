/*
 * Binds a layout whose root is an AppCompatTextView, exposed as rootView and tipText. inflate
 * creates the layout and attaches it only when asked and parent is non-null. The two-argument
 * overload never attaches, and both overloads end in bind.
 */
package com.torveria.duapp.modules.tcc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class LayoutTccAggregateBindBankcardTipsBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;
    @NonNull
    public final AppCompatTextView tipText;

    /**
     * Both parameters share the type AppCompatTextView, so the compiler cannot check their order.
     */
    public LayoutTccAggregateBindBankcardTipsBinding(
            @NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView tipText
    ) {
        this.rootView = rootView;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }


    /** Inflates layout_tcc_aggregate_bind_bankcard_tips (attached to parent when attachToParent) and binds its views. */
    @NonNull
    public static LayoutTccAggregateBindBankcardTipsBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.torveria.duapp.modules.tcc.R.layout.layout_tcc_aggregate_bind_bankcard_tips, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTccAggregateBindBankcardTipsBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent) {
        // Same as the three-argument form with attachToParent false.
        return inflate(inflater, parent, false);
    }

    /** Binds the views of rootView; a missing one fails with its id name. */
    @NonNull
    public static LayoutTccAggregateBindBankcardTipsBinding bind(@NonNull View rootView) {
        // For a root that passes the AppCompatTextView cast below, there are no children to
        // search. findViewById can then only return the root itself, and only when its own id is
        // tipText; rootView and tipText are then one object.
        AppCompatTextView tipText = rootView.findViewById(com.torveria.duapp.modules.tcc.R.id.tipText);
        // The message carries the literal text tipText, not a resource name from getResourceName.
        if (tipText == null) throw new NullPointerException("Missing required view with ID: tipText");
        return new LayoutTccAggregateBindBankcardTipsBinding((AppCompatTextView) rootView, tipText);
    }
}
