package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 预售申请
 */
public final class ActivityPreSaleApplyBinding implements ViewBinding {

      @NonNull
      public final RecyclerView itemList;

      @NonNull
      public final LinearLayout rootLayout;

      @NonNull
      public final TextView titleText;

      /**
       * The title comes before the list in the arguments, though itemList is declared first.
       * RecyclerView and TextView differ, so swapping them fails to compile.
       */
      public ActivityPreSaleApplyBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText, @NonNull RecyclerView itemList) {
            this.rootLayout = rootLayout;
            this.itemList = itemList;
            this.titleText = titleText;
      }

      @Override
      @NonNull
      public View getRoot() {
            return rootLayout;
      }
    }
