/*
 * Binds layout_imc_deposit, a ConstraintLayout holding a RecyclerView with a RecyclerHIndicator,
 * image loaders, a text label and a divider. inflate creates the tree and delegates to bind. bind
 * resolves eight views in a fixed order, constructs the binding from them, then looks up five more
 * views and stores them in mutable fields. Every lookup is required: the first ID not found aborts
 * with NullPointerException, and a child of the wrong class aborts with ClassCastException. A
 * binding that bind returns therefore has all thirteen child references set.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.view.DarkThemeDuImageLoaderView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.mall_seller.widget.RecyclerHIndicator;

public final class LayoutImcDepositBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final DuImageLoaderView loaderView;
    /**
     * recyclerView and indicator are separate views found by their own IDs; nothing in this
     * binding connects them, so any pairing is up to the code that uses the binding.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerHIndicator indicator;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final DarkThemeDuImageLoaderView imageView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final View dividerView;
    /**
     * The five fields from here on are filled by bind after construction. depositMoreHint is typed
     * as a plain View, so any element class under that ID binds without a cast failure.
     */
    @androidx.annotation.NonNull
    public android.view.View depositMoreHint;
    @androidx.annotation.NonNull
    public android.widget.TextView tvDeposit;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivDeposit;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView maskDeposit;
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout clDeposit;

    /**
     * Parameter order differs from field declaration order. bind passes arguments in this same
     * order, and several parameters share a type, so any reordering must change both places
     * together.
     */
    public LayoutImcDepositBinding(@NonNull ConstraintLayout rootLayout,
                                   @NonNull View dividerView, @NonNull FrameLayout frameLayout,
                                   @NonNull RecyclerHIndicator indicator, @NonNull RelativeLayout relativeLayout,
                                   @NonNull RecyclerView recyclerView, @NonNull DarkThemeDuImageLoaderView imageView,
                                   @NonNull DuImageLoaderView loaderView, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.frameLayout = frameLayout;
        this.indicator = indicator;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.loaderView = loaderView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static LayoutImcDepositBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not turned into layout params; a
        // container that later adds the root supplies its own defaults.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutImcDepositBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the inflated root; with true, LayoutInflater would
        // return the parent and bind would search the wrong tree.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_imc_deposit, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; a null one throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutImcDepositBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Lookups run in constructor-argument order. An absent ID stops bind at that point, before
        // any binding is created.
        android.view.View dividerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.dividerView);
        if (dividerViewView == null) throw new NullPointerException("Missing required view with ID: dividerView");
        android.view.View frameLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.frameLayout);
        if (frameLayoutView == null) throw new NullPointerException("Missing required view with ID: frameLayout");
        android.view.View indicatorView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.indicator);
        if (indicatorView == null) throw new NullPointerException("Missing required view with ID: indicator");
        android.view.View relativeLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.relativeLayout);
        if (relativeLayoutView == null) throw new NullPointerException("Missing required view with ID: relativeLayout");
        android.view.View recyclerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerViewView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        android.view.View imageViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageView);
        if (imageViewView == null) throw new NullPointerException("Missing required view with ID: imageView");
        android.view.View loaderViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.loaderView);
        if (loaderViewView == null) throw new NullPointerException("Missing required view with ID: loaderView");
        android.view.View textViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.textView);
        if (textViewView == null) throw new NullPointerException("Missing required view with ID: textView");
        // Casts each found view to the type its field declares. rootView itself is cast without
        // any lookup, so it must be the ConstraintLayout.
        LayoutImcDepositBinding binding = new LayoutImcDepositBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.view.View) dividerViewView, (android.widget.FrameLayout) frameLayoutView, (com.torveria.duapp.modules.mall_seller.widget.RecyclerHIndicator) indicatorView, (android.widget.RelativeLayout) relativeLayoutView, (androidx.recyclerview.widget.RecyclerView) recyclerViewView, (com.torveria.duapp.common.view.DarkThemeDuImageLoaderView) imageViewView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) loaderViewView, (android.widget.TextView) textViewView);
        // depositMoreHint, tvDeposit, ivDeposit, maskDeposit and clDeposit are resolved on the
        // built binding. findChildViewById's generic result is narrowed to each field's type at
        // assignment, so a wrong class throws ClassCastException here.
        binding.depositMoreHint = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.depositMoreHint);
        if (binding.depositMoreHint == null) throw new NullPointerException("Missing required view with ID: depositMoreHint");
        binding.tvDeposit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvDeposit);
        if (binding.tvDeposit == null) throw new NullPointerException("Missing required view with ID: tvDeposit");
        binding.ivDeposit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivDeposit);
        if (binding.ivDeposit == null) throw new NullPointerException("Missing required view with ID: ivDeposit");
        binding.maskDeposit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.maskDeposit);
        if (binding.maskDeposit == null) throw new NullPointerException("Missing required view with ID: maskDeposit");
        binding.clDeposit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.clDeposit);
        if (binding.clDeposit == null) throw new NullPointerException("Missing required view with ID: clDeposit");
        // Control reaches this return only when all thirteen child views were found and cast.
        return binding;
    }
}
