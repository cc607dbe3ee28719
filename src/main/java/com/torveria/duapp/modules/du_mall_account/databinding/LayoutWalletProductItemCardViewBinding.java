package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.common.widget.font.FontText;

public final class LayoutWalletProductItemCardViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout badgeFrame;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView originPriceText;

  @NonNull
  public final ProductImageLoaderView productImage;

  @NonNull
  public final FontText priceText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  /**
   * Argument order is count, origin price, product image, price, subtitle, badge, tag, title,
   * divider. countText, originPriceText, subtitleText, tagText and titleText are all TextViews, so
   * a swap among them compiles and only shows as misplaced text.
   */
  public LayoutWalletProductItemCardViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countText, @NonNull TextView originPriceText,
      @NonNull ProductImageLoaderView productImage, @NonNull FontText priceText,
      @NonNull TextView subtitleText, @NonNull FrameLayout badgeFrame, @NonNull TextView tagText,
      @NonNull TextView titleText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.badgeFrame = badgeFrame;
    this.countText = countText;
    this.dividerView = dividerView;
    this.originPriceText = originPriceText;
    this.productImage = productImage;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.tagText = tagText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
