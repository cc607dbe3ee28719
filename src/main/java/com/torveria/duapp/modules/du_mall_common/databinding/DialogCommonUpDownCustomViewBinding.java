/*
 * Holds typed references to a RelativeLayout root, a FrameLayout content frame, an icon and three
 * text views, passed straight to the constructor, and returns the root from getRoot. With no
 * inflate or bind here, callers find the views themselves.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class DialogCommonUpDownCustomViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final IconFontTextView iconView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView contentView;

  @NonNull
  public final AppCompatTextView actionView;

  /**
   * Views are stored as passed; the three AppCompatTextView arguments are distinguished only by
   * position.
   */
  public DialogCommonUpDownCustomViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull IconFontTextView iconView,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView contentView,
      @NonNull AppCompatTextView actionView) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.iconView = iconView;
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
