package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.ShSwitchView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

/**
 * Holds the float-price panel views. All are final and set once.
 */
public final class LayoutApdFloatPriceV3Binding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView priceList;

  @NonNull
  public final TextView priceShow;

  @NonNull
  public final ShSwitchView switchView;

  @NonNull
  public final TextView titleText;

  /**
   * switchView comes before priceShow in the parameters, while the fields declare priceShow first.
   * priceShow and titleText share the TextView type, so misordered calls compile.
   */
  public LayoutApdFloatPriceV3Binding(@NonNull ShapeConstraintLayout rootView,
                                      @NonNull View divider, @NonNull RecyclerView priceList,
                                      @NonNull ShSwitchView switchView, @NonNull TextView priceShow,
                                      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.priceList = priceList;
    this.priceShow = priceShow;
    this.switchView = switchView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
