/*
 * Pairs a ShapeLinearLayout root with the RecyclerView that lists its items. getRoot returns the
 * root, and callers construct the binding directly since no inflate or bind is defined.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;

public final class ItemWalletNewPrimeViewBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final RecyclerView itemRecyclerView;

  public ItemWalletNewPrimeViewBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RecyclerView itemRecyclerView) {
    this.rootView = rootView;
    this.itemRecyclerView = itemRecyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
