package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.common.widget.font.FontText;

/**
 * Holds the views of one suggested-product item. Every reference is final and set only by the
 * constructor, so showing different views needs a new instance.
 */
public final class ItemSellSuggestProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProductImageLoaderView ivProduct;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewSecond;

  @NonNull
  public final FontText tvPrice;

  @NonNull
  public final TextView tvProName;

  @NonNull
  public final TextView tvPropertyName;

  @NonNull
  public final TextView tvTagName;

  @NonNull
  public final View view;

  /**
   * Several parameters share a type: two RecyclerViews and three TextViews. Swapping any of them
   * compiles but wires the wrong view, so callers must keep this order.
   */
  public ItemSellSuggestProductBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ProductImageLoaderView ivProduct,
                                       @NonNull RecyclerView recyclerView,
                                       @NonNull RecyclerView recyclerViewSecond, @NonNull FontText tvPrice,
                                       @NonNull TextView tvProName, @NonNull TextView tvPropertyName,
                                       @NonNull TextView tvTagName, @NonNull View view) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.recyclerView = recyclerView;
    this.recyclerViewSecond = recyclerViewSecond;
    this.tvPrice = tvPrice;
    this.tvProName = tvProName;
    this.tvPropertyName = tvPropertyName;
    this.tvTagName = tvTagName;
    this.view = view;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same rootView instance on every call.
    return rootView;
  }
}
