/*
 * Holds typed references to a service row rooted in a ShapeConstraintLayout: two DuIconsTextView
 * views, an image loader and a text view, stored by the constructor into final fields. The class
 * offers no inflate or bind, so callers find the views and construct it themselves.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutApdServiceBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final DuIconsTextView clLeft;

  @NonNull
  public final DuIconsTextView clRight;

  @NonNull
  public final DuImageLoaderView serviceIv;

  @NonNull
  public final TextView tvService;

  /**
   * clLeft and clRight share DuIconsTextView, so passing them swapped compiles and exchanges the
   * two fields.
   */
  public LayoutApdServiceBinding(@NonNull ShapeConstraintLayout rootView,
                                 @NonNull DuIconsTextView clLeft, @NonNull DuIconsTextView clRight,
                                 @NonNull DuImageLoaderView serviceIv, @NonNull TextView tvService) {
    this.rootView = rootView;
    this.clLeft = clLeft;
    this.clRight = clRight;
    this.serviceIv = serviceIv;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
