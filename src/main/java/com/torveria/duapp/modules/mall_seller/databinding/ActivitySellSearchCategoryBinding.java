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

      /**
       * Two views only: the root LinearLayout, then the SearchEditText. getRoot returns the
       * LinearLayout.
       */
      public ActivitySellSearchCategoryBinding(@NonNull LinearLayout rootLayout, @NonNull SearchEditText searchEditText) {
            this.rootLayout = rootLayout;
            this.searchEditText = searchEditText;
      }

      @Override
      @NonNull
      public View getRoot() {
            return rootLayout;
      }
    

    @androidx.annotation.NonNull
    public static ActivitySellSearchCategoryBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivitySellSearchCategoryBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.activity_sell_search_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivitySellSearchCategoryBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View searchEditTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.searchEditText);
        if (searchEditTextView == null) throw new NullPointerException("Missing required view with ID: searchEditText");
        return new ActivitySellSearchCategoryBinding((android.widget.LinearLayout) rootView, (com.torveria.duapp.libs.common_search.widget.SearchEditText) searchEditTextView);
    }
}
