/*
 * Holds the title, subtitle and image loader views of one prime item on a ConstraintLayout root.
 * There is no inflate or bind, so callers build it through the constructor.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ItemWalletNewPrimeItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final DuImageLoaderView iconImage;

  @NonNull
  public final TextView subtitleText;

  /**
   * rootView is the third parameter, after the two TextViews, and those two can be swapped without
   * a compile error.
   */
  public ItemWalletNewPrimeItemViewBinding(@NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ConstraintLayout rootView,
      @NonNull DuImageLoaderView iconImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
