package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityMerchantOpenPrivilegeBinding implements ViewBinding {

      @NonNull
      public final TextView descriptionText;

      @NonNull
      public final Button submitButton;

      @NonNull
      public final LinearLayout rootLayout;

      @NonNull
      public final TextView titleText;

      /**
       * The Button comes first and the root second, so the first argument is not the root. The two
       * TextViews, title then description, can be swapped without a compile error.
       */
      public ActivityMerchantOpenPrivilegeBinding(@NonNull Button submitButton, @NonNull LinearLayout rootLayout, @NonNull TextView titleText, @NonNull TextView descriptionText) {
            this.rootLayout = rootLayout;
            this.submitButton = submitButton;
            this.titleText = titleText;
            this.descriptionText = descriptionText;
      }

      @Override
      @NonNull
      public View getRoot() {
            return rootLayout;
      }
    }
