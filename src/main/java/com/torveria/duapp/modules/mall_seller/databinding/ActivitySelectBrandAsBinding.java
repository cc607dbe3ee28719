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
       * Order is root, searchEditText, brandList, cancelText, which differs from the field order.
       */
      public ActivitySelectBrandAsBinding(@NonNull LinearLayout rootLayout, @NonNull ClearEditText searchEditText, @NonNull RecyclerView brandList, @NonNull TextView cancelText) {
            this.rootLayout = rootLayout;
            this.searchEditText = searchEditText;
            this.brandList = brandList;
            this.cancelText = cancelText;
      }

      /**
       * Returns the LinearLayout given first, not the list.
       */
      @Override
      @NonNull
      public View getRoot() {
            return rootLayout;
      }
    

    @androidx.annotation.NonNull
    public static ActivitySelectBrandAsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivitySelectBrandAsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.activity_select_brand_as, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivitySelectBrandAsBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View searchEditTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.searchEditText);
        if (searchEditTextView == null) throw new NullPointerException("Missing required view with ID: searchEditText");
        android.view.View brandListView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.brandList);
        if (brandListView == null) throw new NullPointerException("Missing required view with ID: brandList");
        android.view.View cancelTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.cancelText);
        if (cancelTextView == null) throw new NullPointerException("Missing required view with ID: cancelText");
        return new ActivitySelectBrandAsBinding((android.widget.LinearLayout) rootView, (com.torveria.duapp.common.widget.ClearEditText) searchEditTextView, (androidx.recyclerview.widget.RecyclerView) brandListView, (android.widget.TextView) cancelTextView);
    }
}
