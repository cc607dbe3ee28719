/*
 * Holds final references to the brand selection screen views: a LinearLayout root, a ClearEditText
 * search field, the brand list and a cancel text. Each is set once through the constructor, and
 * getRoot returns the root.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.ClearEditText;

public final class ActivitySelectBrandAsBinding implements ViewBinding {

      @NonNull
      public final RecyclerView brandList;

      @NonNull
      public final TextView cancelText;

      @NonNull
      public final ClearEditText searchEditText;

      @NonNull
      public final LinearLayout rootLayout;

      /**
       * Parameters run root, search field, list, cancel text, which differs from the field order.
       */
      public ActivitySelectBrandAsBinding(@NonNull LinearLayout rootLayout, @NonNull ClearEditText searchEditText, @NonNull RecyclerView brandList, @NonNull TextView cancelText) {
            this.rootLayout = rootLayout;
            this.searchEditText = searchEditText;
            this.brandList = brandList;
            this.cancelText = cancelText;
      }

      @Override
      @NonNull
      public View getRoot() {
            return rootLayout;
      }
    }
