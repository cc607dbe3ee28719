/*
 * Holds five views of a delivery locker row as final fields set only through the constructor: a
 * ConstraintLayout root, title and subtitle texts, and left and right icons. getRoot returns the
 * root.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutDeliveryCollectionLockerViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final DuIconsTextView leftIcon;

  @NonNull
  public final DuIconsTextView rightIcon;

  /**
   * No inflate or bind is provided, so callers resolve these views and pass them in this order.
   */
  public LayoutDeliveryCollectionLockerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull DuIconsTextView leftIcon,
      @NonNull DuIconsTextView rightIcon) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
