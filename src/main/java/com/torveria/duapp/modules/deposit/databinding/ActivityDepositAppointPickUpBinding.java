/*
 * Pairs a LinearLayout root with a FrameLayout and has no factory, so the caller supplies both
 * views.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityDepositAppointPickUpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The frame layout comes first and the root second, the reverse of the field order, so callers
   * must pass them this way round.
   */
  public ActivityDepositAppointPickUpBinding(@NonNull FrameLayout frameLayout,
      @NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
