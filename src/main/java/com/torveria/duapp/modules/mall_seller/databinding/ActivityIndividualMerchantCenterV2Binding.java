package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityIndividualMerchantCenterV2Binding implements ViewBinding {

      @NonNull
      public final FrameLayout rootLayout;

      /**
       * The single FrameLayout is the only bound view and also the root returned below.
       */
      public ActivityIndividualMerchantCenterV2Binding(@NonNull FrameLayout rootLayout) {
            this.rootLayout = rootLayout;
      }

      @Override
      @NonNull
      public View getRoot() {
            return rootLayout;
      }
    }
