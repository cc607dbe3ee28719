package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the full-screen loading dialog. loadingContainer and contentFrame are kept as
 * fields separate from the root.
 */
public final class DialogLoadingCustomDelayFullScreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView messageView;

  /**
   * Two FrameLayout arguments are taken: the root first and contentFrame third. Swapping them
   * still compiles.
   */
  public DialogLoadingCustomDelayFullScreenBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout loadingContainer, @NonNull FrameLayout contentFrame,
      @NonNull TextView messageView) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.contentFrame = contentFrame;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
