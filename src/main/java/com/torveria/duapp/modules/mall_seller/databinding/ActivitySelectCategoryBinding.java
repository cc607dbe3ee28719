/*
 * Binds the category selection layout, a LinearLayout root. bind resolves seven children for the
 * constructor and casts them to their field types, then assigns seven mutable fields on the built
 * object. The first missing id among the fourteen lookups ends binding with a NullPointerException
 * naming it, so a returned binding has every field set. inflate builds the tree from
 * activity_select_category, optionally attaches it, and passes it to bind.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.modules.du_mall_common.widget.tablayout.MTabLayout;

public final class ActivitySelectCategoryBinding implements ViewBinding {

      @NonNull
      public final ImageView arrowImage;

      @NonNull
      public final ConstraintLayout contentLayout;

      @NonNull
      public final IconFontTextView backIcon;

      /**
       * categoryList and subCategoryList are distinct RecyclerViews; rvLevel2 and rvLevel3 below
       * are two more from other ids.
       */
      @NonNull
      public final RecyclerView categoryList;

      @NonNull
      public final RecyclerView subCategoryList;

      /**
       * MTabLayout found under tabLayout; tabLeve1 below is a second MTabLayout from its own id.
       */
      @NonNull
      public final MTabLayout tabLayout;

      @NonNull
      public final TextView titleText;

      @NonNull
      public final LinearLayout rootLayout;
    /**
     * This field and the following six are not final and are assigned only by bind; constructing
     * the binding directly leaves them null.
     */
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout clSearch;
    /**
     * iconSearch and iconClear are both IconFontTextView fields from separate ids.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.common.widget.font.IconFontTextView iconSearch;
    @androidx.annotation.NonNull
    public com.torveria.duapp.common.widget.font.IconFontTextView iconClear;
    /**
     * The view under btnSearchHit must be a TextView or a subclass, or the assignment in bind
     * fails.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView btnSearchHit;
    /**
     * Looked up under the id spelled tabLeve1, so the layout must use that exact spelling.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.modules.du_mall_common.widget.tablayout.MTabLayout tabLeve1;
    @androidx.annotation.NonNull
    public androidx.recyclerview.widget.RecyclerView rvLevel2;
    @androidx.annotation.NonNull
    public androidx.recyclerview.widget.RecyclerView rvLevel3;

      /**
       * Two RecyclerView parameters sit side by side, so their order must match bind; the compiler
       * cannot catch a swap.
       */
      public ActivitySelectCategoryBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText, @NonNull ConstraintLayout contentLayout, @NonNull ImageView arrowImage, @NonNull IconFontTextView backIcon, @NonNull RecyclerView categoryList, @NonNull RecyclerView subCategoryList, @NonNull MTabLayout tabLayout) {
            this.rootLayout = rootLayout;
            this.arrowImage = arrowImage;
            this.contentLayout = contentLayout;
            this.backIcon = backIcon;
            this.categoryList = categoryList;
            this.subCategoryList = subCategoryList;
            this.tabLayout = tabLayout;
            this.titleText = titleText;
      }

      @Override
      @NonNull
      public View getRoot() {
            return rootLayout;
      }
    

    @androidx.annotation.NonNull
    public static ActivitySelectCategoryBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Delegates with no parent, producing a detached tree.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivitySelectCategoryBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot false leaves the tree detached; parent, if given, only supplies layout
        // parameters.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.activity_select_category, parent, false);
        // Requires a non-null parent when true; the view stays attached even if bind later throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds all fourteen ids, not only one made by inflate.
     */
    @androidx.annotation.NonNull
    public static ActivitySelectCategoryBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Lookups follow the constructor order, so which id is reported on failure depends on this
        // sequence.
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        android.view.View contentLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayoutView == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        android.view.View arrowImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.arrowImage);
        if (arrowImageView == null) throw new NullPointerException("Missing required view with ID: arrowImage");
        android.view.View backIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.backIcon);
        if (backIconView == null) throw new NullPointerException("Missing required view with ID: backIcon");
        android.view.View categoryListView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.categoryList);
        if (categoryListView == null) throw new NullPointerException("Missing required view with ID: categoryList");
        android.view.View subCategoryListView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.subCategoryList);
        if (subCategoryListView == null) throw new NullPointerException("Missing required view with ID: subCategoryList");
        android.view.View tabLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tabLayout);
        if (tabLayoutView == null) throw new NullPointerException("Missing required view with ID: tabLayout");
        // Each child is cast here; a layout declaring another widget type under one of these ids
        // throws ClassCastException.
        ActivitySelectCategoryBinding binding = new ActivitySelectCategoryBinding((android.widget.LinearLayout) rootView, (android.widget.TextView) titleTextView, (androidx.constraintlayout.widget.ConstraintLayout) contentLayoutView, (android.widget.ImageView) arrowImageView, (com.torveria.duapp.common.widget.font.IconFontTextView) backIconView, (androidx.recyclerview.widget.RecyclerView) categoryListView, (androidx.recyclerview.widget.RecyclerView) subCategoryListView, (com.torveria.duapp.modules.du_mall_common.widget.tablayout.MTabLayout) tabLayoutView);
        // These seven lookups run after construction; a failure among them discards the binding
        // just built.
        binding.clSearch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.clSearch);
        if (binding.clSearch == null) throw new NullPointerException("Missing required view with ID: clSearch");
        binding.iconSearch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconSearch);
        if (binding.iconSearch == null) throw new NullPointerException("Missing required view with ID: iconSearch");
        binding.iconClear = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconClear);
        if (binding.iconClear == null) throw new NullPointerException("Missing required view with ID: iconClear");
        binding.btnSearchHit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.btnSearchHit);
        if (binding.btnSearchHit == null) throw new NullPointerException("Missing required view with ID: btnSearchHit");
        // Resolves the second MTabLayout; like the other late fields, it gets its type from the
        // generic return of findChildViewById.
        binding.tabLeve1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tabLeve1);
        if (binding.tabLeve1 == null) throw new NullPointerException("Missing required view with ID: tabLeve1");
        binding.rvLevel2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rvLevel2);
        if (binding.rvLevel2 == null) throw new NullPointerException("Missing required view with ID: rvLevel2");
        binding.rvLevel3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rvLevel3);
        if (binding.rvLevel3 == null) throw new NullPointerException("Missing required view with ID: rvLevel3");
        // Reached only when all fourteen lookups found a view.
        return binding;
    }
}
