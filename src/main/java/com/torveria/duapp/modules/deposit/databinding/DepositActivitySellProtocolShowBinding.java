/*
 * Holds one screen's views, a LinearLayout, two text views and a FrameLayout, with no factory, so
 * the caller passes each view in.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DepositActivitySellProtocolShowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The frame layout is the first argument even though its field is declared last; the other
   * arguments follow field order.
   */
  public DepositActivitySellProtocolShowBinding(@NonNull FrameLayout frameLayout,
      @NonNull LinearLayout linearLayout, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView) {
    this.linearLayout = linearLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the linear layout, so that is the view to show or attach; the frame layout is not
    // returned.
    return linearLayout;
  }
}
