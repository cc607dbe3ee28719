/*
 * Holds typed references to a layout's views: a title, a FlowLayout, a divider, a ShapeTextView
 * button, and subtitle and unit price texts, all under a ConstraintLayout root. Instances come
 * only from the public constructor, which stores each argument in a final field. The caller must
 * therefore find and cast every view itself. getRoot returns the root that was passed in.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

public final class ViewItemAgTaskButtonBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @androidx.annotation.NonNull public final android.widget.TextView titleText;

  @androidx.annotation.NonNull public final com.torveria.duapp.common.widget.FlowLayout tagFlow;

  @androidx.annotation.NonNull public final android.view.View divider;

  @androidx.annotation.NonNull public final com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView actionButton;

  @androidx.annotation.NonNull public final android.widget.TextView subtitleText;

  @androidx.annotation.NonNull public final android.widget.TextView unitPriceText;

  /**
   * The three TextView parameters (titleText, subtitleText, unitPriceText) share a type, so
   * swapped arguments compile and put text in the wrong view.
   */
  public ViewItemAgTaskButtonBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      @androidx.annotation.NonNull android.widget.TextView titleText,
      @androidx.annotation.NonNull com.torveria.duapp.common.widget.FlowLayout tagFlow,
      @androidx.annotation.NonNull android.view.View divider,
      @androidx.annotation.NonNull com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView actionButton,
      @androidx.annotation.NonNull android.widget.TextView subtitleText,
      @androidx.annotation.NonNull android.widget.TextView unitPriceText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.tagFlow = tagFlow;
    this.divider = divider;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.unitPriceText = unitPriceText;
  }

  @Override
  @androidx.annotation.NonNull
  public final android.view.View getRoot() {
    return rootLayout;
  }
}
