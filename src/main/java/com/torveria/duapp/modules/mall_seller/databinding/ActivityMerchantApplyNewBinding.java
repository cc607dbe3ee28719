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
       * rootLayout and contentLayout are both FrameLayout and come first. Keep this order, because
       * swapping them still compiles.
       */
      public ActivityMerchantApplyNewBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout contentLayout, @NonNull LayoutMerchantApplyNewBottomBinding llBottomName, @NonNull LayoutMerchantApplyNewTopBinding flTopName, @NonNull Toolbar toolbar) {
            this.rootLayout = rootLayout;
            this.contentLayout = contentLayout;
            this.toolbar = toolbar;
      }

      /**
       * Returns the FrameLayout passed first.
       */
      @Override
      @NonNull
      public View getRoot() {
            return rootLayout;
      }
    }
