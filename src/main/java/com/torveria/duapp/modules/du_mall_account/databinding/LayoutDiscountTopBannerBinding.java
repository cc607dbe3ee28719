/*
 * Holds the top discount banner's views on a ConstraintLayout root: an image loader, a
 * DiscountCountDownView and a FontText price. No inflate or bind is defined, so callers look the
 * views up and pass them in this order.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_account.growth.ui.view.DiscountCountDownView;

public final class LayoutDiscountTopBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DuImageLoaderView bannerImage;

  @NonNull
  public final DiscountCountDownView countdownView;

  @NonNull
  public final FontText priceText;

  /**
   * Each parameter has a different type, so a misordered call fails to compile.
   */
  public LayoutDiscountTopBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DuImageLoaderView bannerImage, @NonNull DiscountCountDownView countdownView,
      @NonNull FontText priceText) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.countdownView = countdownView;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
