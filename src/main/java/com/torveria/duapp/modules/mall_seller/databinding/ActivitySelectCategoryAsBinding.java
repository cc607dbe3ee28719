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

public final class ActivitySelectCategoryAsBinding implements ViewBinding {

      @NonNull
      public final ImageView arrowImage;

      @NonNull
      public final ConstraintLayout contentLayout;

      @NonNull
      public final IconFontTextView backIcon;

      @NonNull
      public final RecyclerView categoryList;

      @NonNull
      public final RecyclerView subCategoryList;

      @NonNull
      public final TextView titleText;

      @NonNull
      public final LinearLayout rootLayout;

      /**
       * Title comes second, right after root. categoryList and subCategoryList are both
       * RecyclerView, so passing them in the wrong order compiles and binds each list to the
       * other's view.
       */
      public ActivitySelectCategoryAsBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText, @NonNull ConstraintLayout contentLayout, @NonNull ImageView arrowImage, @NonNull IconFontTextView backIcon, @NonNull RecyclerView categoryList, @NonNull RecyclerView subCategoryList) {
            this.rootLayout = rootLayout;
            this.arrowImage = arrowImage;
            this.contentLayout = contentLayout;
            this.backIcon = backIcon;
            this.categoryList = categoryList;
            this.subCategoryList = subCategoryList;
            this.titleText = titleText;
      }

      /**
       * The LinearLayout is the root, not the ConstraintLayout bound as contentLayout.
       */
      @Override
      @NonNull
      public View getRoot() {
            return rootLayout;
      }
    

    @androidx.annotation.NonNull
    public static ActivitySelectCategoryAsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivitySelectCategoryAsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.activity_select_category_as, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivitySelectCategoryAsBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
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
        return new ActivitySelectCategoryAsBinding((android.widget.LinearLayout) rootView, (android.widget.TextView) titleTextView, (androidx.constraintlayout.widget.ConstraintLayout) contentLayoutView, (android.widget.ImageView) arrowImageView, (com.torveria.duapp.common.widget.font.IconFontTextView) backIconView, (androidx.recyclerview.widget.RecyclerView) categoryListView, (androidx.recyclerview.widget.RecyclerView) subCategoryListView);
    }
}
