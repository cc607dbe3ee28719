package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutDiscountResourceSlotBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final DuImageLoaderView leftImage;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final DuImageLoaderView rightImage;

  @NonNull
  public final AppCompatTextView tagText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Arguments come grouped as images, then layouts, then texts, unlike the field order. The
   * left/right pairs and the five AppCompatTextViews share types, so a swapped argument compiles
   * and only shows up as the wrong view changing at run time.
   */
  public LayoutDiscountResourceSlotBinding(@NonNull LinearLayout rootView,
      @NonNull DuImageLoaderView leftImage, @NonNull DuImageLoaderView rightImage,
      @NonNull ConstraintLayout leftLayout, @NonNull ConstraintLayout rightLayout,
      @NonNull AppCompatTextView actionText, @NonNull AppCompatTextView tagText,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.leftLayout = leftLayout;
    this.leftImage = leftImage;
    this.rightLayout = rightLayout;
    this.rightImage = rightImage;
    this.tagText = tagText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
