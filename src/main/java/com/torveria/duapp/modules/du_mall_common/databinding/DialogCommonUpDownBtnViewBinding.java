/*
 * Holds typed references to a RelativeLayout root, a close icon, an image and three text views,
 * all supplied to the constructor, and returns the root from getRoot. There is no inflate or bind
 * factory, so callers must locate the views and pass them in the right order.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class DialogCommonUpDownBtnViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IconFontTextView iconView;

  @NonNull
  public final DuImageLoaderView imageView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView contentView;

  @NonNull
  public final AppCompatTextView actionView;

  /**
   * The three AppCompatTextView parameters share a type, so only their order tells them apart;
   * swapping two still compiles.
   */
  public DialogCommonUpDownBtnViewBinding(@NonNull RelativeLayout rootView,
      @NonNull IconFontTextView iconView, @NonNull DuImageLoaderView imageView,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView contentView,
      @NonNull AppCompatTextView actionView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.contentView = contentView;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
