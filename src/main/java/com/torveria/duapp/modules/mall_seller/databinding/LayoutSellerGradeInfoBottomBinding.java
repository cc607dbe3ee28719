/*
 * Wraps the view tree of layout_seller_grade_info_bottom in a ViewBinding with a LinearLayout
 * root. inflate creates and optionally attaches the tree, then calls bind. bind resolves a
 * container, an ImageView and a RecyclerView for the constructor, and then assigns ivArrow and
 * rvBottomItems. Each lookup throws a NullPointerException naming its ID if the view is absent.
 * There are two ImageView fields and two RecyclerView fields, each pair bound to separate IDs.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutSellerGradeInfoBottomBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout firstContainer;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RecyclerView listView;
    /**
     * Assigned by bind after construction, like rvBottomItems; it points to a different view than
     * iconView, found under its own ID.
     */
    @androidx.annotation.NonNull
    public android.widget.ImageView ivArrow;
    @androidx.annotation.NonNull
    public androidx.recyclerview.widget.RecyclerView rvBottomItems;

    public LayoutSellerGradeInfoBottomBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout firstContainer,
            @NonNull ImageView iconView, @NonNull RecyclerView listView) {
        this.rootView = rootView;
        this.firstContainer = firstContainer;
        this.iconView = iconView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutSellerGradeInfoBottomBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is called on it
     * directly. Inflating with attachToRoot false keeps the returned view the layout root that
     * bind expects.
     */
    @androidx.annotation.NonNull
    public static LayoutSellerGradeInfoBottomBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_seller_grade_info_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves firstContainer, iconView and listView, builds the binding, then fills ivArrow and
     * rvBottomItems. The first missing ID aborts the method, and rootView must be a LinearLayout
     * or the cast throws ClassCastException.
     */
    @androidx.annotation.NonNull
    public static LayoutSellerGradeInfoBottomBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View firstContainerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstContainer);
        if (firstContainerView == null) throw new NullPointerException("Missing required view with ID: firstContainer");
        android.view.View iconViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconView);
        if (iconViewView == null) throw new NullPointerException("Missing required view with ID: iconView");
        android.view.View listViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.listView);
        if (listViewView == null) throw new NullPointerException("Missing required view with ID: listView");
        LayoutSellerGradeInfoBottomBinding binding = new LayoutSellerGradeInfoBottomBinding((android.widget.LinearLayout) rootView, (android.widget.LinearLayout) firstContainerView, (android.widget.ImageView) iconViewView, (androidx.recyclerview.widget.RecyclerView) listViewView);
        // The generic lookup casts to ImageView on assignment, so a view of another class under
        // this ID fails here.
        binding.ivArrow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivArrow);
        if (binding.ivArrow == null) throw new NullPointerException("Missing required view with ID: ivArrow");
        binding.rvBottomItems = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rvBottomItems);
        if (binding.rvBottomItems == null) throw new NullPointerException("Missing required view with ID: rvBottomItems");
        return binding;
    }
}
