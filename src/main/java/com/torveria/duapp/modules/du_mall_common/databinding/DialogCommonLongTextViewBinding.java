package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

/**
 * Holds the views of the long-text dialog. All fields are final and are set only in the
 * constructor.
 */
public final class DialogCommonLongTextViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IconFontTextView iconView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView contentView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView actionView;

  /**
   * Argument order matches field order: icon, title, content, subtitle, action. Nulls are not
   * rejected.
   */
  public DialogCommonLongTextViewBinding(@NonNull RelativeLayout rootView,
      @NonNull IconFontTextView iconView, @NonNull AppCompatTextView titleView,
      @NonNull AppCompatTextView contentView, @NonNull AppCompatTextView subtitleView,
      @NonNull AppCompatTextView actionView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.contentView = contentView;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
