package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityMerchantRealNameAuthBinding implements ViewBinding {

      @NonNull
      public final FrameLayout contentLayout;

      @NonNull
      public final LinearLayout rootLayout;

      /**
       * Unlike most bindings here, contentLayout comes before rootLayout. Only the LinearLayout is
       * the root.
       */
      public ActivityMerchantRealNameAuthBinding(@NonNull FrameLayout contentLayout, @NonNull LinearLayout rootLayout) {
            this.rootLayout = rootLayout;
            this.contentLayout = contentLayout;
      }

      @Override
      @NonNull
      public View getRoot() {
            return rootLayout;
      }
    }
