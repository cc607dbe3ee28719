package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Holds the views of the top-image dialog: icon, image, title, subtitle, price and action under a
 * RelativeLayout root.
 */
public final class DialogCommonTopImageViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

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
   * Four arguments share the AppCompatTextView type. The compiler cannot check their order: title,
   * subtitle, price, action.
   */
  public DialogCommonTopImageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull IconFontTextView iconView, @NonNull DuImageLoaderView imageView,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView,
      @NonNull AppCompatTextView priceView, @NonNull AppCompatTextView actionView) {
    this.rootView = rootView;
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
