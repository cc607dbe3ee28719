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

/**
 * Same views as ActivitySelectCategoryAsBinding plus tabLayout, which is appended as the last
 * argument.
 */
public final class ActivitySelectCategoryBinding implements ViewBinding {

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
      public final MTabLayout tabLayout;

      @NonNull
      public final TextView titleText;

      @NonNull
      public final LinearLayout rootLayout;

      /**
       * categoryList and subCategoryList share the RecyclerView type. Only position keeps them
       * apart, sixth then seventh, so a swap compiles and crosses the two lists.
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
    }
