package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Holds only the root and one icon view. getRoot returns the ConstraintLayout, which is the view
 * attached to a parent.
 */
public final class LayoutDeliverMoreProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DuIconsTextView iconText;

  public LayoutDeliverMoreProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull DuIconsTextView iconText) {
    this.rootView = rootView;
    this.iconText = iconText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
