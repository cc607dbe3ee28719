package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityAskPriceDetailBinding implements ViewBinding {

      @NonNull
      public final FrameLayout contentLayout;

      @NonNull
      public final FrameLayout rootLayout;

      /**
       * Both arguments are FrameLayout: the first becomes the root, the second contentLayout.
       * Swapping them compiles.
       */
      public ActivityAskPriceDetailBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout contentLayout) {
            this.rootLayout = rootLayout;
            this.contentLayout = contentLayout;
      }

      @Override
      @NonNull
      public View getRoot() {
            return rootLayout;
      }
    }
