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
       * rootLayout and contentLayout are both FrameLayout, so only their position separates them.
       * The toolbar and titleText come last.
       */
      public ActivitySellerGradeInfoBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout contentLayout, @NonNull LayoutSellerGradeInfoBottomBinding llBottomName, @NonNull LayoutSellerGradeInfoTopBinding flTopName, @NonNull Toolbar toolbar, @NonNull TextView titleText) {
            this.rootLayout = rootLayout;
            this.contentLayout = contentLayout;
            this.toolbar = toolbar;
            this.titleText = titleText;
      }

      /**
       * Returns the FrameLayout passed first, not contentLayout.
       */
      @Override
      @NonNull
      public View getRoot() {
            return rootLayout;
      }
    }
