package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;

/**
 * rootView and tagLayout are both ShapeLinearLayout and are stored separately. Nothing here
 * requires them to be different views.
 */
public final class ItemSellSuggestTagBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ProductImageLoaderView ivIcon;

  @NonNull
  public final ShapeLinearLayout tagLayout;

  @NonNull
  public final TextView tvName;

  /**
   * tagLayout sits between ivIcon and tvName. All four arguments are stored exactly as passed, so
   * the order matters.
   */
  public ItemSellSuggestTagBinding(@NonNull ShapeLinearLayout rootView,
                                   @NonNull ProductImageLoaderView ivIcon,
                                   @NonNull ShapeLinearLayout tagLayout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tagLayout = tagLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
