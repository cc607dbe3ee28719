package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Image item wrapped in a CardView root. getRoot returns the card, not the inner image, so the
 * card is what gets attached.
 */
public final class LayoutCommonImageItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final DuImageLoaderView image;

  public LayoutCommonImageItemBinding(@NonNull CardView rootView,
      @NonNull DuImageLoaderView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
