package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;
import com.torveria.duapp.modules.du_mall_common.widget.tablayout.MTabLayout;

/**
 * All six views are fixed when the binding is built. The root is a ConstraintLayout, and
 * frameLayout and linearLayout are separate views held alongside it.
 */
public final class ActivityDepositFocusListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final DuIconsTextView iconsTextView;

  @NonNull
  public final PlaceholderLayout placeholderLayout;

  @NonNull
  public final MTabLayout tabLayout;

  public ActivityDepositFocusListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout,
      @NonNull DuIconsTextView iconsTextView, @NonNull PlaceholderLayout placeholderLayout,
      @NonNull MTabLayout tabLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.iconsTextView = iconsTextView;
    this.placeholderLayout = placeholderLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
