/*
 * Binds the new merchant application layout, a FrameLayout root with a content frame, a toolbar
 * and two included sections. bind resolves four children by id and, for the two included sections,
 * calls the bind method of LayoutMerchantApplyNewBottomBinding and
 * LayoutMerchantApplyNewTopBinding on the found views, so their nested binding runs as part of
 * this bind. inflate creates the tree, optionally attaches it, and then binds it.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class ActivityMerchantApplyNewBinding implements ViewBinding {

      @NonNull
      public final FrameLayout contentLayout;

      @NonNull
      public final Toolbar toolbar;

      @NonNull
      public final FrameLayout rootLayout;
    /**
     * Nested binding built from the view under llBottomName.
     */
    @androidx.annotation.NonNull
    public final LayoutMerchantApplyNewBottomBinding includeBottom;
    /**
     * Nested binding built from the view under flTopName.
     */
    @androidx.annotation.NonNull
    public final LayoutMerchantApplyNewTopBinding includeTop;

      /**
       * The two nested bindings have separate parameter types, so a swap fails to compile, unlike
       * the two FrameLayout parameters before them.
       */
      public ActivityMerchantApplyNewBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout contentLayout, @NonNull LayoutMerchantApplyNewBottomBinding llBottomName, @NonNull LayoutMerchantApplyNewTopBinding flTopName, @NonNull Toolbar toolbar) {
            this.rootLayout = rootLayout;
            this.contentLayout = contentLayout;
            this.includeBottom = llBottomName;
            this.includeTop = flTopName;
            this.toolbar = toolbar;
      }

      @Override
      @NonNull
      public View getRoot() {
            return rootLayout;
      }
    

    @androidx.annotation.NonNull
    public static ActivityMerchantApplyNewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityMerchantApplyNewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Detached inflate; addView below attaches it only when asked, and it needs a non-null
        // parent.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.activity_merchant_apply_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityMerchantApplyNewBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View contentLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayoutView == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        // The included sections are found by their own ids and bound below; any failure inside the
        // nested bind propagates out of this one.
        android.view.View llBottomNameView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llBottomName);
        if (llBottomNameView == null) throw new NullPointerException("Missing required view with ID: llBottomName");
        android.view.View flTopNameView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.flTopName);
        if (flTopNameView == null) throw new NullPointerException("Missing required view with ID: flTopName");
        android.view.View toolbarView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.toolbar);
        if (toolbarView == null) throw new NullPointerException("Missing required view with ID: toolbar");
        // Nested bindings are created inside the constructor call, in argument order, after all
        // four lookups have succeeded.
        ActivityMerchantApplyNewBinding binding = new ActivityMerchantApplyNewBinding((android.widget.FrameLayout) rootView, (android.widget.FrameLayout) contentLayoutView, com.torveria.duapp.modules.mall_seller.databinding.LayoutMerchantApplyNewBottomBinding.bind(llBottomNameView), com.torveria.duapp.modules.mall_seller.databinding.LayoutMerchantApplyNewTopBinding.bind(flTopNameView), (androidx.appcompat.widget.Toolbar) toolbarView);
        return binding;
    }
}
