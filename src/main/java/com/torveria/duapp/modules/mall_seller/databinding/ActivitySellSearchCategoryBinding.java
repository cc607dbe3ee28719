/*
 * Holds final references to a LinearLayout root and its SearchEditText for the category search
 * screen; both are set once in the constructor, and getRoot returns the root so the holder serves
 * as a ViewBinding.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.common_search.widget.SearchEditText;

public final class ActivitySellSearchCategoryBinding implements ViewBinding {

      @NonNull
      public final LinearLayout rootLayout;

      @NonNull
      public final SearchEditText searchEditText;

      public ActivitySellSearchCategoryBinding(@NonNull LinearLayout rootLayout, @NonNull SearchEditText searchEditText) {
            this.rootLayout = rootLayout;
            this.searchEditText = searchEditText;
      }

      @Override
      @NonNull
      public View getRoot() {
            return rootLayout;
      }
    }
