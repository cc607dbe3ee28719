package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

/**
 * Holds the views of the custom-content dialog. Each field is final and is set once in the
 * constructor.
 */
public final class DialogCommonCustomDialogViewBinding implements ViewBinding {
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

  public DialogCommonCustomDialogViewBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Returns the outer RelativeLayout, not contentFrame. This is the view to attach to a window or
   * parent.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
