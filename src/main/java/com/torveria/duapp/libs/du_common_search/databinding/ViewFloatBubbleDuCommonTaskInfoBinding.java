/*
 * Holds the child views of a floating bubble layout with a task info text and two progress bars,
 * under a FrameLayout root. It has no bind method, so callers must find the views themselves and
 * pass them in. getRoot hands back the FrameLayout given first to the constructor.
 */
package com.torveria.duapp.libs.du_common_search.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ViewFloatBubbleDuCommonTaskInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DuImageLoaderView bubbleImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarCompact;

  @NonNull
  public final ShapeLinearLayout taskInfoContainer;

  @NonNull
  public final TextView taskInfoText;

  /**
   * The argument order differs from the field order: taskInfoContainer comes third and
   * contentLayout last. Both progress bars share one type, so swapping them still compiles but
   * binds each field to the other bar.
   */
  public ViewFloatBubbleDuCommonTaskInfoBinding(@NonNull FrameLayout rootView,
      @NonNull DuImageLoaderView bubbleImage, @NonNull ShapeLinearLayout taskInfoContainer,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarCompact,
      @NonNull TextView taskInfoText, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.bubbleImage = bubbleImage;
    this.taskInfoContainer = taskInfoContainer;
    this.progressBar = progressBar;
    this.progressBarCompact = progressBarCompact;
    this.taskInfoText = taskInfoText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
