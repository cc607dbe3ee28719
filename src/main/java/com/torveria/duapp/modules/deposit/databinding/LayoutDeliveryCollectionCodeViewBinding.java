/*
 * Holds seven views of a delivery collection code layout, rooted in a ShapeConstraintLayout, as
 * final fields set by the constructor. No inflate or bind exists here, so callers must find the
 * views and pass them in; getRoot returns the root.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

public final class LayoutDeliveryCollectionCodeViewBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FontText codeText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final AppCompatTextView copyButton;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final View divider;

  /**
   * Argument order follows the field order, and the references are stored without checks.
   */
  public LayoutDeliveryCollectionCodeViewBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull FontText codeText, @NonNull TextView labelText,
      @NonNull AppCompatTextView copyButton, @NonNull TextView valueText, @NonNull View divider) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.codeText = codeText;
    this.labelText = labelText;
    this.copyButton = copyButton;
    this.valueText = valueText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
