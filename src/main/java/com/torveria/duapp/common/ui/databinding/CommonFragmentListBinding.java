/*
 * Binds a list layout whose root is a DuSmartLayout containing a RecyclerView. Both views are
 * exposed as final fields, and the smart layout serves as the binding's root.
 */
package com.torveria.duapp.common.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.smartlayout.DuSmartLayout;

public final class CommonFragmentListBinding implements ViewBinding {
  @NonNull
  public final DuSmartLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public CommonFragmentListBinding(@NonNull DuSmartLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static CommonFragmentListBinding bind(@NonNull View rootView) {
        RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.recyclerView));
        }
        return new CommonFragmentListBinding((DuSmartLayout) rootView, recyclerView);
    }
}
