package com.torveria.duapp.modules.mall_seller.databinding;

/**
 * View binding for a service row holding leftImage, rightImage and serviceText.
 */
public final class ViewWbsServiceNewBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @androidx.annotation.NonNull public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView leftImage;

  @androidx.annotation.NonNull public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView rightImage;

  @androidx.annotation.NonNull public final androidx.appcompat.widget.AppCompatTextView serviceText;

  /**
   * leftImage and rightImage share a type and are mapped by position. Their argument order alone
   * decides which field each view lands in.
   */
  public ViewWbsServiceNewBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      @androidx.annotation.NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView leftImage,
      @androidx.annotation.NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView rightImage,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView serviceText) {
    this.rootLayout = rootLayout;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.serviceText = serviceText;
  }

  @Override
  @androidx.annotation.NonNull
  public final android.view.View getRoot() {
    return rootLayout;
  }
}
