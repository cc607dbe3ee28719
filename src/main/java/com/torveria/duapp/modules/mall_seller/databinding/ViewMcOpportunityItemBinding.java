package com.torveria.duapp.modules.mall_seller.databinding;

/**
 * View binding for an opportunity item. getRoot gives rootLayout; the inner contentLayout is
 * reached only through its own field.
 */
public final class ViewMcOpportunityItemBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @androidx.annotation.NonNull public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  @androidx.annotation.NonNull public final android.view.View divider;

  @androidx.annotation.NonNull public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView coverImage;

  @androidx.annotation.NonNull public final com.torveria.duapp.common.widget.font.FontText titleText;

  @androidx.annotation.NonNull public final com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView tagText;

  @androidx.annotation.NonNull public final android.widget.TextView countText;

  /**
   * The parameters follow the field order. rootLayout and contentLayout share a type, so passing
   * them in the wrong order compiles and makes getRoot return the inner layout.
   */
  public ViewMcOpportunityItemBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout,
      @androidx.annotation.NonNull android.view.View divider,
      @androidx.annotation.NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView coverImage,
      @androidx.annotation.NonNull com.torveria.duapp.common.widget.font.FontText titleText,
      @androidx.annotation.NonNull com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView tagText,
      @androidx.annotation.NonNull android.widget.TextView countText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.tagText = tagText;
    this.countText = countText;
  }

  @Override
  @androidx.annotation.NonNull
  public final android.view.View getRoot() {
    return rootLayout;
  }
}
