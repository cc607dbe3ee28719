/*
 * Binds the pre-sale application layout, a LinearLayout root. bind resolves a title text and an
 * item list for the constructor, then assigns two mutable fields, tvApply and recyclerForm, on the
 * built object, throwing a NullPointerException naming the first missing id. inflate creates the
 * tree, optionally attaches it, and passes it to bind.
 */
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
     * Not final and set only by bind; a binding created through the constructor alone leaves this
     * field and recyclerForm null.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvApply;
    /**
     * A second RecyclerView, found under recyclerForm, separate from itemList.
     */
    @androidx.annotation.NonNull
    public androidx.recyclerview.widget.RecyclerView recyclerForm;

      /**
       * Parameter order is root, title, list, matching the casts in bind.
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
    

    @androidx.annotation.NonNull
    public static ActivityPreSaleApplyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityPreSaleApplyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Detached inflate; attaching below needs a non-null parent and happens before bind, so it
        // remains even if bind throws.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.activity_pre_sale_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityPreSaleApplyBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        android.view.View itemListView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.itemList);
        if (itemListView == null) throw new NullPointerException("Missing required view with ID: itemList");
        // Unchecked casts: the root must be a LinearLayout, the title a TextView, and the list a
        // RecyclerView.
        ActivityPreSaleApplyBinding binding = new ActivityPreSaleApplyBinding((android.widget.LinearLayout) rootView, (android.widget.TextView) titleTextView, (androidx.recyclerview.widget.RecyclerView) itemListView);
        // Assigned on the finished binding; a missing id here discards it, and nothing is
        // returned.
        binding.tvApply = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvApply);
        if (binding.tvApply == null) throw new NullPointerException("Missing required view with ID: tvApply");
        binding.recyclerForm = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerForm);
        if (binding.recyclerForm == null) throw new NullPointerException("Missing required view with ID: recyclerForm");
        return binding;
    }
}
