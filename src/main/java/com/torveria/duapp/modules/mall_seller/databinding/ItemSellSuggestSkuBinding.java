package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;

/**
 * Binds one spec item. rootView and textSpec are fixed at construction and never reassigned.
 */
public final class ItemSellSuggestSkuBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView textSpec;

  public ItemSellSuggestSkuBinding(@NonNull ShapeLinearLayout rootView,
                                   @NonNull TextView textSpec) {
    this.rootView = rootView;
    this.textSpec = textSpec;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
