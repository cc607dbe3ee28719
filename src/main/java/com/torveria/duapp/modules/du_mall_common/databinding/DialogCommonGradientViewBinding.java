package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Holds the views of the gradient dialog. Its root is a ConstraintLayout, while most sibling
 * dialog bindings use a RelativeLayout.
 */
public final class DialogCommonGradientViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * backgroundView is typed as a plain View, so only View methods can be used on it without a
   * cast.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final DuImageLoaderView imageView;

  @NonNull
  public final IconFontTextView iconView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView priceView;

  @NonNull
  public final AppCompatTextView actionView;

  public DialogCommonGradientViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull DuImageLoaderView imageView,
      @NonNull IconFontTextView iconView, @NonNull AppCompatTextView titleView,
      @NonNull AppCompatTextView subtitleView, @NonNull AppCompatTextView priceView,
      @NonNull AppCompatTextView actionView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.imageView = imageView;
    this.iconView = iconView;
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
