package com.torveria.duapp.modules.mall_seller.databinding;

/**
 * View binding for an adjust-price banner item. rootLayout and contentLayout are separate
 * ConstraintLayouts, and getRoot returns only the outer one.
 */
public final class ViewMcAdjustPriceBannerItemBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @androidx.annotation.NonNull public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  @androidx.annotation.NonNull public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView bannerImage;

  @androidx.annotation.NonNull public final com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView priceTag;

  @androidx.annotation.NonNull public final android.widget.TextView subtitleText;

  @androidx.annotation.NonNull public final android.widget.TextView titleText;

  /**
   * subtitleText comes before titleText in the parameter list. Both are TextView, so swapping them
   * still compiles.
   */
  public ViewMcAdjustPriceBannerItemBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout,
      @androidx.annotation.NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView bannerImage,
      @androidx.annotation.NonNull com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView priceTag,
      @androidx.annotation.NonNull android.widget.TextView subtitleText,
      @androidx.annotation.NonNull android.widget.TextView titleText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.bannerImage = bannerImage;
    this.priceTag = priceTag;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @androidx.annotation.NonNull
  public final android.view.View getRoot() {
    return rootLayout;
  }
}
