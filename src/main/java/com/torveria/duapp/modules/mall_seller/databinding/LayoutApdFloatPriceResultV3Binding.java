package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

/**
 * Holds the float-price result views. All are final and set once.
 */
public final class LayoutApdFloatPriceResultV3Binding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView resultDesc;

  @NonNull
  public final IconFontTextView resultIcon;

  @NonNull
  public final TextView resultPrice;

  @NonNull
  public final TextView resultTitle;

  /**
   * resultIcon comes before resultDesc here, the reverse of field order. resultDesc, resultPrice
   * and resultTitle are all TextView, so position alone decides which field each view lands in.
   */
  public LayoutApdFloatPriceResultV3Binding(@NonNull ShapeConstraintLayout rootView,
                                            @NonNull View divider, @NonNull IconFontTextView resultIcon,
                                            @NonNull TextView resultDesc, @NonNull TextView resultPrice,
                                            @NonNull TextView resultTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.resultDesc = resultDesc;
    this.resultIcon = resultIcon;
    this.resultPrice = resultPrice;
    this.resultTitle = resultTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
