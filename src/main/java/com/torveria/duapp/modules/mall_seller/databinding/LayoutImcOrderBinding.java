/*
 * Binds layout_imc_order, a ConstraintLayout holding a frame, two image loaders, two RecyclerViews
 * and several text views. inflate builds the tree and delegates to bind. bind resolves six
 * children in constructor order, creates the binding, then assigns orderRecyclerView, clOrder,
 * tvOrder, tvOrderSubTitle, ivOrder and maskOrder. Every lookup is required and fails with
 * NullPointerException naming the missing ID, so a returned binding has all twelve child
 * references set.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.view.DarkThemeDuImageLoaderView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutImcOrderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final DuImageLoaderView loaderView;
    @NonNull
    public final DarkThemeDuImageLoaderView imageView;
    /**
     * recyclerView and orderRecyclerView are found under different IDs, so they are two separate
     * RecyclerView instances.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    /**
     * The fields from here on are mutable and set only by bind after construction; an instance
     * built with the constructor alone has them null.
     */
    @androidx.annotation.NonNull
    public androidx.recyclerview.widget.RecyclerView orderRecyclerView;
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout clOrder;
    @androidx.annotation.NonNull
    public android.widget.TextView tvOrder;
    @androidx.annotation.NonNull
    public android.widget.TextView tvOrderSubTitle;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivOrder;
    /**
     * ivOrder and maskOrder are both DuImageLoaderView, distinct from the
     * DarkThemeDuImageLoaderView in imageView.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView maskOrder;

    /**
     * Parameter order matches bind's lookup order. loaderView and imageView have related but
     * different types, so bind's casts must follow this order exactly.
     */
    public LayoutImcOrderBinding(@NonNull ConstraintLayout rootLayout,
                                 @NonNull FrameLayout frameLayout, @NonNull DarkThemeDuImageLoaderView imageView,
                                 @NonNull DuImageLoaderView loaderView, @NonNull RecyclerView recyclerView,
                                 @NonNull TextView textOne, @NonNull TextView textTwo) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.loaderView = loaderView;
        this.recyclerView = recyclerView;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static LayoutImcOrderBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so the root keeps no parent layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutImcOrderBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the inflated root, which bind needs, instead of the
        // parent.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_imc_order, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutImcOrderBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // The six constructor views are looked up first; a missing one stops bind before any
        // binding exists.
        android.view.View frameLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.frameLayout);
        if (frameLayoutView == null) throw new NullPointerException("Missing required view with ID: frameLayout");
        android.view.View imageViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageView);
        if (imageViewView == null) throw new NullPointerException("Missing required view with ID: imageView");
        android.view.View loaderViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.loaderView);
        if (loaderViewView == null) throw new NullPointerException("Missing required view with ID: loaderView");
        android.view.View recyclerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerViewView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        android.view.View textOneView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.textOne);
        if (textOneView == null) throw new NullPointerException("Missing required view with ID: textOne");
        android.view.View textTwoView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.textTwo);
        if (textTwoView == null) throw new NullPointerException("Missing required view with ID: textTwo");
        // rootView must be a ConstraintLayout, and each child must match its cast, or
        // ClassCastException is thrown.
        LayoutImcOrderBinding binding = new LayoutImcOrderBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.widget.FrameLayout) frameLayoutView, (com.torveria.duapp.common.view.DarkThemeDuImageLoaderView) imageViewView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) loaderViewView, (androidx.recyclerview.widget.RecyclerView) recyclerViewView, (android.widget.TextView) textOneView, (android.widget.TextView) textTwoView);
        // The remaining six lookups are narrowed to their field types on assignment; a failure
        // throws and the binding is discarded.
        binding.orderRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.orderRecyclerView);
        if (binding.orderRecyclerView == null) throw new NullPointerException("Missing required view with ID: orderRecyclerView");
        binding.clOrder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.clOrder);
        if (binding.clOrder == null) throw new NullPointerException("Missing required view with ID: clOrder");
        binding.tvOrder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvOrder);
        if (binding.tvOrder == null) throw new NullPointerException("Missing required view with ID: tvOrder");
        binding.tvOrderSubTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvOrderSubTitle);
        if (binding.tvOrderSubTitle == null) throw new NullPointerException("Missing required view with ID: tvOrderSubTitle");
        binding.ivOrder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivOrder);
        if (binding.ivOrder == null) throw new NullPointerException("Missing required view with ID: ivOrder");
        binding.maskOrder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.maskOrder);
        if (binding.maskOrder == null) throw new NullPointerException("Missing required view with ID: maskOrder");
        // Reached only when all twelve child views were found.
        return binding;
    }
}
