package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeView;
import com.torveria.duapp.modules.du_mall_common.views.DashedVerticalLineView;

/**
 * Holds one normal progress row. Every reference is final.
 */
public final class LayoutApdNormalProgressV3Binding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final DashedVerticalLineView clProgressLine;

  @NonNull
  public final ShapeConstraintLayout clProgressTime;

  @NonNull
  public final ShapeView progressDot;

  @NonNull
  public final TextView progressTime;

  /**
   * Order is clProgressTime, progressDot, clProgressLine, progressTime, which differs from field
   * order. clProgressTime shares its declared type with rootView, so swapping those two compiles.
   */
  public LayoutApdNormalProgressV3Binding(@NonNull ShapeConstraintLayout rootView,
                                          @NonNull ShapeConstraintLayout clProgressTime,
                                          @NonNull ShapeView progressDot,
                                          @NonNull DashedVerticalLineView clProgressLine, @NonNull TextView progressTime) {
    this.rootView = rootView;
    this.clProgressLine = clProgressLine;
    this.clProgressTime = clProgressTime;
    this.progressDot = progressDot;
    this.progressTime = progressTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
