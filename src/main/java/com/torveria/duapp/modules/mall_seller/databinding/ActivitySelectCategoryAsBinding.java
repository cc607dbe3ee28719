/*
 * Holds final references to the category selection screen views: a LinearLayout root, a title, a
 * content ConstraintLayout, an arrow image, a back icon and two RecyclerViews. Each reference is
 * set once through the constructor and never reassigned, and getRoot returns the root so the
 * holder serves wherever a ViewBinding is expected.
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
       * categoryList and subCategoryList share the RecyclerView type and are adjacent, so swapping
       * them at a call site compiles but mixes up the lists.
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

      @Override
      @NonNull
      public View getRoot() {
            return rootLayout;
      }
    }
