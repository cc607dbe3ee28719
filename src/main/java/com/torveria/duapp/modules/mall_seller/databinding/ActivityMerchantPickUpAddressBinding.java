/*
 * Holds final references to the pick-up address screen views: a LinearLayout root, a back icon,
 * the address list, a DuSmartLayout and a confirm text. Each reference is set once through the
 * constructor, and getRoot returns the root so the holder serves as a ViewBinding.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.smartlayout.DuSmartLayout;

public final class ActivityMerchantPickUpAddressBinding implements ViewBinding {

      @NonNull
      public final IconFontTextView backIcon;

      @NonNull
      public final TextView confirmText;

      @NonNull
      public final RecyclerView addressList;

      @NonNull
      public final LinearLayout rootLayout;

      @NonNull
      public final DuSmartLayout smartLayout;

      /**
       * The RecyclerView and DuSmartLayout precede confirmText in the parameter order, which
       * differs from the field order.
       */
      public ActivityMerchantPickUpAddressBinding(@NonNull LinearLayout rootLayout, @NonNull IconFontTextView backIcon, @NonNull RecyclerView addressList, @NonNull DuSmartLayout smartLayout, @NonNull TextView confirmText) {
            this.rootLayout = rootLayout;
            this.backIcon = backIcon;
            this.addressList = addressList;
            this.smartLayout = smartLayout;
            this.confirmText = confirmText;
      }

      @Override
      @NonNull
      public View getRoot() {
            return rootLayout;
      }
    }
