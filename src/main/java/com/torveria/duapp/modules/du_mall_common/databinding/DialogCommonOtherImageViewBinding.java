package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * This image dialog binding has an extra shapeContainer alongside the RelativeLayout root and the
 * content views.
 */
public final class DialogCommonOtherImageViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * shapeContainer is not the root. getRoot still returns rootView.
   */
  @NonNull
  public final ShapeConstraintLayout shapeContainer;

  @NonNull
  public final IconFontTextView iconView;

  @NonNull
  public final DuImageLoaderView imageView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView priceView;

  @NonNull
  public final AppCompatTextView actionView;

  /**
   * Takes eight arguments in field order. Swapping two AppCompatTextView arguments still compiles
   * but binds the wrong views.
   */
  public DialogCommonOtherImageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeConstraintLayout shapeContainer, @NonNull IconFontTextView iconView,
      @NonNull DuImageLoaderView imageView, @NonNull AppCompatTextView titleView,
      @NonNull AppCompatTextView subtitleView, @NonNull AppCompatTextView priceView,
      @NonNull AppCompatTextView actionView) {
    this.rootView = rootView;
    this.shapeContainer = shapeContainer;
    this.iconView = iconView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
