/*
 * Binds the seller grade info layout, a FrameLayout root with a content frame, a toolbar, a title
 * and two included sections. bind resolves five children, builds nested bindings for the included
 * sections through LayoutSellerGradeInfoBottomBinding and LayoutSellerGradeInfoTopBinding,
 * constructs the holder, then assigns the mutable tvRule field. inflate creates the tree,
 * optionally attaches it, and calls bind.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class ActivitySellerGradeInfoBinding implements ViewBinding {

      @NonNull
      public final FrameLayout contentLayout;

      @NonNull
      public final Toolbar toolbar;

      @NonNull
      public final FrameLayout rootLayout;

      @NonNull
      public final TextView titleText;
    /**
     * Nested binding built from the view under llBottomName.
     */
    @androidx.annotation.NonNull
    public final LayoutSellerGradeInfoBottomBinding includeBottomInfo;
    /**
     * Nested binding built from the view under flTopName.
     */
    @androidx.annotation.NonNull
    public final LayoutSellerGradeInfoTopBinding includeTopInfo;
    /**
     * Not final and set only by bind after construction; a binding made through the constructor
     * alone leaves it null.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvRule;

      /**
       * The nested bindings arrive as llBottomName and flTopName and are stored as
       * includeBottomInfo and includeTopInfo.
       */
      public ActivitySellerGradeInfoBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout contentLayout, @NonNull LayoutSellerGradeInfoBottomBinding llBottomName, @NonNull LayoutSellerGradeInfoTopBinding flTopName, @NonNull Toolbar toolbar, @NonNull TextView titleText) {
            this.rootLayout = rootLayout;
            this.contentLayout = contentLayout;
            this.toolbar = toolbar;
            this.titleText = titleText;
            this.includeBottomInfo = llBottomName;
            this.includeTopInfo = flTopName;
      }

      @Override
      @NonNull
      public View getRoot() {
            return rootLayout;
      }
    

    @androidx.annotation.NonNull
    public static ActivitySellerGradeInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Delegates with no parent, producing a detached tree.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivitySellerGradeInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Detached inflate; parent, if given, only supplies layout parameters.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.activity_seller_grade_info, parent, false);
        // Requires a non-null parent when true, and the view stays attached if bind later throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivitySellerGradeInfoBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View contentLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayoutView == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        // The included sections are found by the same ids, llBottomName and flTopName, that the
        // merchant apply binding uses.
        android.view.View llBottomNameView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llBottomName);
        if (llBottomNameView == null) throw new NullPointerException("Missing required view with ID: llBottomName");
        android.view.View flTopNameView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.flTopName);
        if (flTopNameView == null) throw new NullPointerException("Missing required view with ID: flTopName");
        android.view.View toolbarView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.toolbar);
        if (toolbarView == null) throw new NullPointerException("Missing required view with ID: toolbar");
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        // Nested bindings are built inside the constructor call after all five lookups succeed;
        // any exception from them propagates out of this bind.
        ActivitySellerGradeInfoBinding binding = new ActivitySellerGradeInfoBinding((android.widget.FrameLayout) rootView, (android.widget.FrameLayout) contentLayoutView, com.torveria.duapp.modules.mall_seller.databinding.LayoutSellerGradeInfoBottomBinding.bind(llBottomNameView), com.torveria.duapp.modules.mall_seller.databinding.LayoutSellerGradeInfoTopBinding.bind(flTopNameView), (androidx.appcompat.widget.Toolbar) toolbarView, (android.widget.TextView) titleTextView);
        // Looked up last; a missing tvRule discards the fully built binding.
        binding.tvRule = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvRule);
        if (binding.tvRule == null) throw new NullPointerException("Missing required view with ID: tvRule");
        return binding;
    }
}
