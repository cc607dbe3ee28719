/*
 * Binds a ConstraintLayout root holding a single RecyclerView. inflate creates the tree, bind
 * finds the list by id, and the constructor stores it under two names that both refer to that
 * list.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutPickupPointListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView listView;

    /** The same views under the ids their users read. */
    @NonNull
    public final RecyclerView rvPickupPointList;

    public LayoutPickupPointListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView listView) {
        this.rootLayout = rootView;
        this.listView = listView;
        // Copies listView after it is set, so rvPickupPointList holds the same RecyclerView.
        this.rvPickupPointList = this.listView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutPickupPointListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Passes no parent and no attaching, leaving the root without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPickupPointListBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_pickup_point_list, parent, false);
        // A true flag requires a non-null parent, because addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPickupPointListBinding bind(@NonNull View rootView) {
        // If no view with id listView exists under rootView, the exception carries its resource
        // name. A wrong child type, or a root that is not a ConstraintLayout, fails at the casts
        // below with ClassCastException.
        View listViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.listView);
        if (listViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.listView));
        }
        return new LayoutPickupPointListBinding((ConstraintLayout) rootView, (RecyclerView) listViewView);
    }
}
