package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutDeliveryDetailStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DuIconsTextView iconText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  /**
   * Here the text views come before the root: status, time, root, icon. statusText and timeText
   * share a type, so only their order keeps them apart.
   */
  public LayoutDeliveryDetailStatusBinding(@NonNull TextView statusText,
      @NonNull TextView timeText, @NonNull ConstraintLayout rootView, @NonNull DuIconsTextView iconText) {
    this.rootView = rootView;
    this.iconText = iconText;
    this.statusText = statusText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
