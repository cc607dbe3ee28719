/*
 * Binds a layout whose RelativeLayout root holds a RecyclerView and two TextViews for reset and
 * confirm. The inflate overloads build the tree and call bind, which finds the three children by
 * id. It throws a NullPointerException naming the first missing one, and otherwise constructs the
 * binding from the found views.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutFilterViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView resetText;

    @NonNull
    public final TextView confirmText;

    /**
     * resetText and confirmText are both TextView, so swapping them at a call site compiles but
     * crosses the two fields.
     */
    public LayoutFilterViewBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView resetText, @NonNull TextView confirmText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.resetText = resetText;
        this.confirmText = confirmText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFilterViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), giving a detached root with no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFilterViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_filter_view, parent, false);
        // Attaching happens after inflation, so parent must be non-null when attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFilterViewBinding bind(@NonNull View rootView) {
        // Lookups go recyclerView, resetText, confirmText; once one is missing, no later id is
        // checked.
        View recyclerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.recyclerView));
        }
        View resetTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.resetText);
        if (resetTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.resetText));
        }
        View confirmTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.confirmText);
        if (confirmTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.confirmText));
        }
        // A root other than a RelativeLayout, or a child of another type, throws
        // ClassCastException.
        return new LayoutFilterViewBinding((RelativeLayout) rootView, (RecyclerView) recyclerViewView, (TextView) resetTextView, (TextView) confirmTextView);
    }
}
