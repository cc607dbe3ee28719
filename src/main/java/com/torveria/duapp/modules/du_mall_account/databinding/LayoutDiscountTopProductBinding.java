/*
 * Holds the views of a top discount product row on a LinearLayout root: an image frame with a
 * product image, a divider, a price and five texts. Nothing here inflates or binds, so callers
 * build the binding through the constructor and must match its parameter order.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeFrameLayout;

public final class LayoutDiscountTopProductBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ShapeFrameLayout imageFrame;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final ProductImageLoaderView productImage;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final FontText priceText;

  @NonNull
  public final AppCompatTextView tagText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameters run frame, divider, image, actionText, labelText, price, subtitleText, tagText and
   * titleText. Five of these are AppCompatTextView, so swapping two of them still compiles and
   * puts text in the wrong view.
   */
  public LayoutDiscountTopProductBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeFrameLayout imageFrame, @NonNull View dividerView,
      @NonNull ProductImageLoaderView productImage, @NonNull AppCompatTextView actionText,
      @NonNull AppCompatTextView labelText, @NonNull FontText priceText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView tagText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.dividerView = dividerView;
    this.imageFrame = imageFrame;
    this.labelText = labelText;
    this.productImage = productImage;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.tagText = tagText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
