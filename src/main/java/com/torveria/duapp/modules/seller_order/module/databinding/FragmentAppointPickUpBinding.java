/*
 * Inflates or wraps the appoint-pick-up fragment layout, whose root is a PlaceholderLayout. It
 * exposes the pay-way view, a list, two shape buttons, a FontText, two text views, a plain View
 * and a constraint layout. The one-argument inflate delegates with no parent. The three-argument
 * one inflates, optionally attaches, and hands the tree to bind. bind resolves nine children by id
 * in a fixed order, stops with a NullPointerException at the first missing id, and then constructs
 * the binding.
 */
package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointPayWayView;

public final class FragmentAppointPickUpBinding implements ViewBinding {
    @NonNull
    public final PlaceholderLayout rootLayout;
    @NonNull
    public final ConstraintLayout constraintLayout;
    /**
     * A custom view type from the delivery package. bind casts the view under appointPayWayView to
     * it, so the layout must declare that class for this id.
     */
    @NonNull
    public final AppointPayWayView appointPayWayView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShapeTextView firstShapeTextView;
    @NonNull
    public final ShapeTextView secondShapeTextView;
    @NonNull
    public final FontText fontText;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    /**
     * Typed as plain View, so any view class under this id is accepted.
     */
    @NonNull
    public final View view;

    /**
     * The two ShapeTextView parameters and the two TextView parameters share types, so the order
     * here must match the call in bind. For example, firstShapeTextView comes before
     * secondShapeTextView.
     */
    public FragmentAppointPickUpBinding(@NonNull PlaceholderLayout rootLayout,
            @NonNull ShapeTextView firstShapeTextView, @NonNull ShapeTextView secondShapeTextView,
            @NonNull ConstraintLayout constraintLayout, @NonNull View view,
            @NonNull AppointPayWayView appointPayWayView, @NonNull RecyclerView recyclerView,
            @NonNull FontText fontText, @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
        this.rootLayout = rootLayout;
        this.constraintLayout = constraintLayout;
        this.appointPayWayView = appointPayWayView;
        this.recyclerView = recyclerView;
        this.firstShapeTextView = firstShapeTextView;
        this.secondShapeTextView = secondShapeTextView;
        this.fontText = fontText;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.view = view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentAppointPickUpBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only provides layout parameters. The add that
        // follows needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(com.melnetec.seller.R.layout.fragment_appoint_pick_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAppointPickUpBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With a null parent the caller must add the returned root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAppointPickUpBinding bind(@NonNull View rootView) {
        // Each lookup is cast at its assignment, so a child of the wrong class throws
        // ClassCastException at its own line. A missing child throws on the null check that
        // follows.
        ShapeTextView firstShapeTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstShapeTextView);
        if (firstShapeTextView == null) throw new NullPointerException("Missing required view with ID: firstShapeTextView");
        ShapeTextView secondShapeTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondShapeTextView);
        if (secondShapeTextView == null) throw new NullPointerException("Missing required view with ID: secondShapeTextView");
        ConstraintLayout constraintLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.constraintLayout);
        if (constraintLayout == null) throw new NullPointerException("Missing required view with ID: constraintLayout");
        View view = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.view);
        if (view == null) throw new NullPointerException("Missing required view with ID: view");
        AppointPayWayView appointPayWayView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.appointPayWayView);
        if (appointPayWayView == null) throw new NullPointerException("Missing required view with ID: appointPayWayView");
        RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        FontText fontText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.fontText);
        if (fontText == null) throw new NullPointerException("Missing required view with ID: fontText");
        TextView firstTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstTextView);
        if (firstTextView == null) throw new NullPointerException("Missing required view with ID: firstTextView");
        TextView secondTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondTextView);
        if (secondTextView == null) throw new NullPointerException("Missing required view with ID: secondTextView");
        // The root must itself be a PlaceholderLayout, otherwise this cast throws after all nine
        // children were found.
        return new FragmentAppointPickUpBinding((PlaceholderLayout) rootView, firstShapeTextView, secondShapeTextView, constraintLayout, view, appointPayWayView, recyclerView, fontText, firstTextView, secondTextView);
    }
}
