package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * rootView and clRootLayout are both LinearLayout and are stored separately. Nothing here checks
 * whether they are the same view.
 */
public final class LayoutApdFloatPriceItemV3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout clRootLayout;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * tvLeft comes before tvRight. Both are TextView, so swapped arguments still compile.
   */
  public LayoutApdFloatPriceItemV3Binding(@NonNull LinearLayout rootView,
                                          @NonNull LinearLayout clRootLayout, @NonNull TextView tvLeft,
                                          @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.clRootLayout = clRootLayout;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
