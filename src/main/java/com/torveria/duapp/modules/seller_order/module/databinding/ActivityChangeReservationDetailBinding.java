/*
 * Builds a typed handle on the change-reservation-detail layout. Either the layout is inflated
 * from its resource, or an existing tree is wrapped. The inflate path creates the tree, optionally
 * attaches it to a parent, then passes it to bind. bind looks up each child by id and throws a
 * NullPointerException naming the first id it cannot find. It then casts the views and constructs
 * the binding. btnCommit is assigned only after construction, so a binding made by calling the
 * constructor directly leaves it null.
 */
package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class ActivityChangeReservationDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout contentView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShapeTextView shapeTextView;
    @NonNull
    public final View view;
    @androidx.annotation.NonNull
    public android.widget.TextView btnCommit;

    /**
     * Parameters arrive in a different order than the fields are declared, and each is assigned by
     * name. Reordering the fields changes nothing, but reordering these parameters changes every
     * caller, including the call in bind.
     */
    public ActivityChangeReservationDetailBinding(@NonNull LinearLayout rootLayout,
            @NonNull ShapeTextView shapeTextView, @NonNull FrameLayout contentView, @NonNull View view,
            @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.contentView = contentView;
        this.recyclerView = recyclerView;
        this.shapeTextView = shapeTextView;
        this.view = view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @androidx.annotation.NonNull
    public static ActivityChangeReservationDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root has no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityChangeReservationDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater uses the parent only to build layout parameters.
        // Attaching happens in the next step instead, which needs a non-null parent whenever
        // attachToParent is true, or addView throws.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.activity_change_reservation_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityChangeReservationDetailBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View shapeTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.shapeTextView);
        // Each lookup is checked before the next one starts, so the exception names the first
        // missing id in the order shapeTextView, contentView, view, recyclerView.
        if (shapeTextViewView == null) throw new NullPointerException("Missing required view with ID: shapeTextView");
        android.view.View contentViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentView);
        if (contentViewView == null) throw new NullPointerException("Missing required view with ID: contentView");
        android.view.View viewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.view);
        if (viewView == null) throw new NullPointerException("Missing required view with ID: view");
        android.view.View recyclerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerViewView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        // These casts throw ClassCastException if the root is not a LinearLayout or a found child
        // has a different class than its field.
        ActivityChangeReservationDetailBinding binding = new ActivityChangeReservationDetailBinding((android.widget.LinearLayout) rootView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView) shapeTextViewView, (android.widget.FrameLayout) contentViewView, (android.view.View) viewView, (androidx.recyclerview.widget.RecyclerView) recyclerViewView);
        // btnCommit is looked up only after the four constructor views were all found, so a
        // missing btnCommit is reported last.
        binding.btnCommit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.btnCommit);
        if (binding.btnCommit == null) throw new NullPointerException("Missing required view with ID: btnCommit");
        return binding;
    }
}
