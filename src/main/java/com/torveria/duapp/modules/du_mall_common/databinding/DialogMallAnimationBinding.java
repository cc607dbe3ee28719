package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.animation.DuAnimationView;

/**
 * Holds the views of the animation dialog. rootView and overlayLayout are both FrameLayout, and
 * getRoot returns rootView.
 */
public final class DialogMallAnimationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DuAnimationView animationView;

  @NonNull
  public final FrameLayout overlayLayout;

  public DialogMallAnimationBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull DuAnimationView animationView,
      @NonNull FrameLayout overlayLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.animationView = animationView;
    this.overlayLayout = overlayLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
